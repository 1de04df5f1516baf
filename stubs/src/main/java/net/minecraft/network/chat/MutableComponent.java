// Stand-in of Minecraft's MutableComponent for the console host: prints as its text with its formatting names.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private final Set<ChatFormatting> style = new LinkedHashSet<>();
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text) { this.text = text; }

    /** withStyle */
    public MutableComponent m_130940_(ChatFormatting formatting) {
        // Minecraft's withStyle clears the whole style on RESET, but here RESET is kept as one
        // more name, and only a colour replaces an earlier colour.
        if (formatting != null && formatting.isColor()) style.removeIf(ChatFormatting::isColor);
        if (formatting != null) style.add(formatting);
        return this;
    }

    /** withStyle */
    public MutableComponent m_130944_(ChatFormatting... formattings) {
        for (ChatFormatting formatting : formattings) m_130940_(formatting);
        return this;
    }

    /** append */
    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public String getString() {
        StringBuilder builder = new StringBuilder(text);
        siblings.forEach(sibling -> builder.append(sibling.getString()));
        return builder.toString();
    }

    /** The text of each part, behind the names of its formatting: [gold]Dorf. */
    public String describe() {
        StringBuilder builder = new StringBuilder();
        if (!style.isEmpty()) builder.append(style.stream().map(ChatFormatting::m_126666_).collect(Collectors.joining(",", "[", "]")));
        builder.append(text);
        for (Component sibling : siblings) builder.append(sibling instanceof MutableComponent m ? m.describe() : sibling.getString());
        return builder.toString();
    }

    @Override
    public String toString() { return getString(); }
}
