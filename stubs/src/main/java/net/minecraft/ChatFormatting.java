// Stand-in of Minecraft's ChatFormatting for the console host: colours and styles by name.
package net.minecraft;

import java.util.Locale;

public enum ChatFormatting {
    BLACK, DARK_BLUE, DARK_GREEN, DARK_AQUA, DARK_RED, DARK_PURPLE, GOLD, GRAY, DARK_GRAY, BLUE, GREEN, AQUA, RED,
    LIGHT_PURPLE, YELLOW, WHITE, OBFUSCATED, BOLD, STRIKETHROUGH, UNDERLINE, ITALIC, RESET;

    public boolean isColor() { return ordinal() < OBFUSCATED.ordinal(); }

    /** getName: the lower-case name, as dark_green. */
    public String m_126666_() { return name().toLowerCase(Locale.ROOT); }

    /** getByName: null when unknown or null. */
    public static ChatFormatting m_126657_(String name) {
        if (name == null) return null;
        for (ChatFormatting formatting : values()) {
            if (formatting.m_126666_().equals(name.toLowerCase(Locale.ROOT))) return formatting;
        }
        return null;
    }
}
