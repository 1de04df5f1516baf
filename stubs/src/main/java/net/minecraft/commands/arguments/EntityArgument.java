// Stand-in of Minecraft's EntityArgument for the console host: players by @a, @p, @s or name.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument implements ArgumentType<String> {
    /** players */
    public static EntityArgument m_91470_() { return new EntityArgument(); }

    @Override
    public String parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        String selector = reader.readUnquotedString();
        if (selector.startsWith("@") && !List.of("@a", "@p", "@s").contains(selector)) {
            reader.setCursor(start);
            throw new CommandSyntaxException("Unknown selector type '" + selector + "'", reader);
        }
        return selector;
    }

    /** getPlayers: none found is an error */
    public static Collection<ServerPlayer> m_91477_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        String selector = context.getArgument(name, String.class);
        CommandSourceStack source = context.getSource();
        List<ServerPlayer> all = source.getServer().getPlayers();
        List<ServerPlayer> found = switch (selector) {
            case "@a" -> all;
            // Minecraft's @p picks the player nearest the source, but here it gives the same
            // result as @s.
            case "@p", "@s" -> source.m_230897_() ? List.of(source.m_230896_()) : List.of();
            default -> all.stream().filter(player -> player.getName().equals(selector)).toList();
        };
        if (found.isEmpty()) throw new CommandSyntaxException("No player was found");
        return found;
    }
}
