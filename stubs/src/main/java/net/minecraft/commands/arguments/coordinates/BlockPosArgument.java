// Stand-in of Minecraft's BlockPosArgument for the console host: x y z, each absolute or ~ relative to the player.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;

/**
 * Minecraft parses into Coordinates and also accepts ^ local coordinates, but this stub keeps the
 * three words as text and resolves them only when they are read.
 */
public class BlockPosArgument implements ArgumentType<String[]> {
    /** blockPos */
    public static BlockPosArgument m_118239_() { return new BlockPosArgument(); }

    @Override
    public String[] parse(StringReader reader) throws CommandSyntaxException {
        String[] coordinates = new String[3];
        for (int i = 0; i < 3; i++) {
            if (i > 0) {
                if (!reader.canRead()) throw new CommandSyntaxException("Incomplete (expected 3 coordinates)", reader);
                reader.setCursor(reader.getCursor() + 1);
            }
            int start = reader.getCursor();
            coordinates[i] = reader.readUnquotedString();
            try {
                if (coordinates[i].startsWith("~")) {
                    if (coordinates[i].length() > 1) Double.parseDouble(coordinates[i].substring(1));
                } else {
                    Integer.parseInt(coordinates[i]);
                }
            } catch (NumberFormatException e) {
                reader.setCursor(start);
                throw new CommandSyntaxException(coordinates[i].isEmpty() ? "Incomplete (expected 3 coordinates)" : "Expected integer", reader);
            }
        }
        return coordinates;
    }

    /**
     * Both getters below resolve alike here, while Minecraft's getLoadedBlockPos also fails when
     * the block is not loaded or lies outside the world's height.
     */
    private static BlockPos resolve(CommandContext<CommandSourceStack> context, String name) {
        String[] coordinates = context.getArgument(name, String[].class);
        ServerPlayer player = context.getSource().m_230896_();
        double[] base = {player.m_20185_(), player.m_20186_(), player.m_20189_()};
        double[] resolved = new double[3];
        for (int i = 0; i < 3; i++) {
            String c = coordinates[i];
            resolved[i] = c.startsWith("~") ? base[i] + (c.length() > 1 ? Double.parseDouble(c.substring(1)) : 0) : Integer.parseInt(c);
        }
        return BlockPos.containing(resolved[0], resolved[1], resolved[2]);
    }

    /** getLoadedBlockPos */
    public static BlockPos m_118242_(CommandContext<CommandSourceStack> context, String name) { return resolve(context, name); }

    /** getBlockPos */
    public static BlockPos m_264582_(CommandContext<CommandSourceStack> context, String name) { return resolve(context, name); }
}
