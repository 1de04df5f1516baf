/*
 * Builds one command that sends a colored title, with an optional colored subtitle, to selected
 * players. TitleCommandHandler does the work once Brigadier has parsed the arguments.
 */
package me.pixel.ikanoraddons.commands.settings;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import me.pixel.ikanoraddons.commands.settings.title.TitleCommandHandler;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.ColorArgument;
import net.minecraft.commands.arguments.EntityArgument;

public class IkanorAddonsCommand {

    /**
     * The arguments form one chain: players, title, color, then three timings. Each timing must be
     * at least 1, so Brigadier rejects 0 or negative values while parsing, before any handler
     * runs.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The source predicate in requires is tested before any argument is parsed. Because
        // fadeout has its own executor, the command can end there with no subtitle. The subtitle
        // path runs executeSubtitle only when sub_color is also given.
        dispatcher.register(
                Commands.m_82127_("ikanoraddons")
                        .requires(source -> source.m_230897_() && source.m_6761_(4))
                        .then(Commands.m_82129_("players", EntityArgument.m_91470_())
                              .then(Commands.m_82129_("title", StringArgumentType.string())
                                      .then(Commands.m_82129_("color", ColorArgument.m_85463_())

                                           .then(Commands.m_82129_("fadein", IntegerArgumentType.integer(1))
                                           .then(Commands.m_82129_("stay", IntegerArgumentType.integer(1))
                                           .then(Commands.m_82129_("fadeout", IntegerArgumentType.integer(1))
                                           .executes(TitleCommandHandler::execute)

                                           .then(Commands.m_82129_("subtitle", StringArgumentType.string())
                                                   .then(Commands.m_82129_("sub_color", ColorArgument.m_85463_())
                                                           .executes(TitleCommandHandler::executeSubtitle)
                                           ))))))
                        ))

        );
    }

}
