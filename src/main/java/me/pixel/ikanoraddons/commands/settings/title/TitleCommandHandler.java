/*
 * Reads the parsed arguments of the title command and builds styled text components from them.
 * These go, with the fade timings, to ChatUtils.sendTitle once per target player. One method sends
 * a title alone and the other adds a subtitle.
 */
package me.pixel.ikanoraddons.commands.settings.title;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;

import me.pixel.ikanoraddons.util.ChatUtils;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.ColorArgument;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class TitleCommandHandler {

    /**
     * Reached when the command ends at fadeout, so every argument read here exists on that path.
     * It returns 1 whatever the number of targets.
     */
    public static int execute(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        Collection<ServerPlayer> players = EntityArgument.m_91477_(context, "players");
        int fadeIn = IntegerArgumentType.getInteger(context, "fadein");
        int stay = IntegerArgumentType.getInteger(context, "stay");
        int fadeOut = IntegerArgumentType.getInteger(context, "fadeout");
        ChatFormatting color = ColorArgument.m_85466_(context, "color");
        // The title component is built from the title string and the formatting parsed from color.
        Component title = Component.m_237113_(StringArgumentType.getString(context, "title")).m_130940_(color);
        for(ServerPlayer player : players) {
            // A null subtitle is passed here, so only the title is sent.
            ChatUtils.sendTitle(player,title,null,fadeIn,stay,fadeOut);
        }
        return 1;
    }

    /**
     * Reached only through the sub_color node, so subtitle and sub_color are present as well as
     * every argument that execute reads.
     */
    public static int executeSubtitle(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        Collection<ServerPlayer> players = EntityArgument.m_91477_(context, "players");
        int fadeIn = IntegerArgumentType.getInteger(context, "fadein");
        int stay = IntegerArgumentType.getInteger(context, "stay");
        int fadeOut = IntegerArgumentType.getInteger(context, "fadeout");
        ChatFormatting color = ColorArgument.m_85466_(context, "color");
        ChatFormatting color_sub = ColorArgument.m_85466_(context, "sub_color");
        Component title = Component.m_237113_(StringArgumentType.getString(context, "title")).m_130940_(color);
        // The subtitle takes its own formatting from sub_color, independent of the title's color.
        Component subtitle = Component.m_237113_(StringArgumentType.getString(context, "subtitle")).m_130940_(color_sub);
        // The same two components are reused for each player. An empty target collection sends
        // nothing but still returns 1.
        for(ServerPlayer player : players) {
            ChatUtils.sendTitle(player,title,subtitle,fadeIn,stay,fadeOut);
        }
        return 1;
    }
}
