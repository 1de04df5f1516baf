// Stand-in of Minecraft's ColorArgument for the console host: a colour by name.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;

public class ColorArgument implements ArgumentType<ChatFormatting> {
    /** color */
    public static ColorArgument m_85463_() { return new ColorArgument(); }

    @Override
    public ChatFormatting parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        String name = reader.readUnquotedString();
        // Only the exact lower-cased name matches here, while Minecraft's lookup also drops
        // characters other than letters, so darkgreen finds dark_green too.
        ChatFormatting color = ChatFormatting.m_126657_(name);
        if (color == null || !color.isColor()) {
            reader.setCursor(start);
            throw new CommandSyntaxException("Unknown color '" + name + "'", reader);
        }
        return color;
    }

    /** getColor */
    public static ChatFormatting m_85466_(CommandContext<CommandSourceStack> context, String name) {
        return context.getArgument(name, ChatFormatting.class);
    }
}
