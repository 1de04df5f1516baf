/*
 * Registers the zones command and implements its handlers, which read parsed arguments, create,
 * look up or change ActionZone objects, and report results to the invoking player in chat.
 * Creating, removing and every tag edit go through the static Ikanoraddons.zoneManager. Listing
 * instead fetches a manager with ZoneManager.get for the player's level. Each tag handler follows
 * one pattern: find the zone by id, send a red not-found message and return 0 when it is missing,
 * otherwise overwrite fields on the zone and call m_77762_ on the manager.
 */
package me.pixel.ikanoraddons.commands.zones;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;

import me.pixel.ikanoraddons.Ikanoraddons;
import me.pixel.ikanoraddons.zones.ActionZone;
import me.pixel.ikanoraddons.zones.ZoneManager;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.ColorArgument;
import net.minecraft.commands.arguments.coordinates.BlockPosArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;

public class Zone {
    /**
     * Every branch sits under one source predicate, which is checked before any argument is
     * parsed. Only nodes that carry executes can end a command. Input such as zones tag 3 title
     * with nothing after it is therefore rejected as incomplete. The id argument accepts any
     * integer, negatives included; whether a zone with that id exists is checked in the handlers,
     * not by the parser.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // All tag branches share the id node and read it by that name. The actionbar branch takes
        // text, prefix color, text color, show flag and persistence flag in that order.
        // clearVisitors takes nothing after the id.
        dispatcher.register(
                Commands.m_82127_("zones")
                        .requires(source -> source.m_230897_() && source.m_6761_(4))

                        .then(Commands.m_82127_("list")
                                .executes(Zone::listZones)
                        )

                        .then(Commands.m_82127_("add")
                                .then(Commands.m_82129_("pos1", BlockPosArgument.m_118239_())
                                        .then(Commands.m_82129_("pos2", BlockPosArgument.m_118239_())
                                                .then(Commands.m_82129_("name", StringArgumentType.string())
                                                        .executes(Zone::addZone)
                                                )
                                        )
                                )
                        )
                        .then(Commands.m_82127_("remove")
                                .then(Commands.m_82129_("id", IntegerArgumentType.integer())
                                        .executes(Zone::removeZone)
                                )
                        )
                        .then(Commands.m_82127_("tag")
                                    .then(Commands.m_82129_("id", IntegerArgumentType.integer())
                                        .then(Commands.m_82127_("title")
                                            .then(Commands.m_82129_("title", StringArgumentType.string())
                                                .then(Commands.m_82129_("color", ColorArgument.m_85463_())
                                                    .then(Commands.m_82129_("bShowTitle", BoolArgumentType.bool())
                                                            .executes(Zone::tagSetTitle)
                                        ))))
                                    .then(Commands.m_82127_("subtitle")
                                    .then(Commands.m_82129_("subtitle", StringArgumentType.string())
                                        .then(Commands.m_82129_("color", ColorArgument.m_85463_())
                                        .then(Commands.m_82129_("bShowSubtitle", BoolArgumentType.bool())
                                            .executes(Zone::tagSetSubtitle)
                                         ))))
                                    .then(Commands.m_82127_("actionbar")
                                    .then(Commands.m_82129_("actionbar", StringArgumentType.string())
                                                .then(Commands.m_82129_("prefix_color", ColorArgument.m_85463_())
                                                    .then(Commands.m_82129_("color", ColorArgument.m_85463_())
                                                        .then(Commands.m_82129_("bShowActionbar", BoolArgumentType.bool())
                                                            .then(Commands.m_82129_("bActionbarPersistent", BoolArgumentType.bool())
                                                            .executes(Zone::tagSetActionbar)
                                        ))))))
                                    .then(Commands.m_82127_("respawn")
                                    .then(Commands.m_82129_("respawn_point", BlockPosArgument.m_118239_())
                                        .then(Commands.m_82129_("bUseRespawnPoint", BoolArgumentType.bool())
                                        .executes(Zone::tagSetRespawn))
                                ))
                                    .then(Commands.m_82127_("clearVisitors")
                                    .executes(Zone::clearVisitors))
                        ))

        );
    }

    /**
     * Sends a fixed green header, then one line per zone with its id and title, capped at 20
     * lines, then a blank line.
     */
    public static int listZones(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {

        Player player = context.getSource().m_230896_();
        // The level comes from the same player. The zones shown are the ones from the manager that
        // ZoneManager.get returns for it, not from Ikanoraddons.zoneManager.
        ServerLevel level = context.getSource().m_230896_().m_284548_();

        ZoneManager manager = ZoneManager.get(level);
        List<ActionZone> zones = manager.getZones();

        player.m_5661_(Component.m_237113_("#").m_130940_(ChatFormatting.GREEN), false);
        player.m_5661_(Component.m_237113_("#         SimpleZones List          ").m_130940_(ChatFormatting.GREEN), false);
        player.m_5661_(Component.m_237113_("#").m_130940_(ChatFormatting.GREEN), false);
        player.m_5661_(Component.m_237113_("").m_130940_(ChatFormatting.GREEN), false);

        // With more than 20 zones only indices 0 to 19 are shown: 25 zones print 20 lines and the
        // other 5 are not listed. With 20 or fewer, the else branch prints them all. With none,
        // only the header and blank lines appear.
        if(zones.size() > 20) {
            for (int i = 0; i < 20; i++) {
                // The text after the id is AreaTitle, the field that tagSetTitle overwrites.
                player.m_5661_(Component.m_237113_("#    " + zones.get(i).id + ", " + zones.get(i).AreaTitle ).m_130940_(ChatFormatting.GREEN), false);
            }
        } else {
                for(ActionZone zone : zones) {
                    player.m_5661_(Component.m_237113_("#    " + zone.id + ", " + zone.AreaTitle ).m_130940_(ChatFormatting.GREEN) , false);
                }
            }
        player.m_5661_(Component.m_237113_("").m_130940_(ChatFormatting.GREEN), false);

        return 1;
    }

    /**
     * Builds a candidate zone first so the overlap check can test it, and stores it only when no
     * overlap is reported.
     */
    public static int addZone(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        Player player = context.getSource().m_230896_();

        BlockPos pos1 = BlockPosArgument.m_264582_(context, "pos1");
        BlockPos pos2 = BlockPosArgument.m_264582_(context, "pos2");
        String name = StringArgumentType.getString(context, "name");

        // The id comes from getFreeID before anything is stored. The name passed here is the one
        // the confirmation echoes.
        ActionZone zone = new ActionZone(Ikanoraddons.zoneManager.getFreeID(), pos1, pos2, name);

        // On overlap the player gets a red message about the overlap, the candidate is dropped and
        // 0 is returned, so nothing is added.
        if(Ikanoraddons.zoneManager.checkOverlaps(zone)) {
            player.m_213846_(Component.m_237113_("[IKA] Zone konnte nicht erstellt werden! Grund: \u00dcberschneidung mit existierender Zone").m_130940_(ChatFormatting.RED));
            return 0;

        }

        // The confirmation is sent before addZone runs. For example, id 4 and name Markt produce
        // New Zone: [ 4 ] name: Markt.
        player.m_5661_(Component.m_237113_("New Zone: [ " + zone.id + " ]"  +" name: " + name  ).m_130940_(ChatFormatting.GREEN) , false);
        Ikanoraddons.zoneManager.addZone(zone);

        return 1;
    }
    /**
     * Looks the id up three times: once for the null check, once for the message and once to pass
     * the zone object to removeZone.
     */
    public static int removeZone(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        Player player = context.getSource().m_230896_();

        int id = IntegerArgumentType.getInteger(context, "id");

        // An unknown id produces a red not-found message and returns 0 before any removal is
        // attempted.
        if(Ikanoraddons.zoneManager.getZone(id) == null) {
            player.m_5661_(Component.m_237113_("[IKA] Zone mit ID " + id + " nicht gefunden!").m_130940_(ChatFormatting.RED), false);
            return 0;
        }
        // After name: the zone object itself is concatenated, so the text shown is its string form
        // rather than the name given when it was added.
        player.m_5661_(Component.m_237113_("Zone removed: [ " + id + " ]"  +" name: " + Ikanoraddons.zoneManager.getZone(id)  ).m_130940_(ChatFormatting.GREEN) , false);
        Ikanoraddons.zoneManager.removeZone(Ikanoraddons.zoneManager.getZone(id));

        return 1;
    }

    /**
     * Reads all arguments before the lookup, then overwrites the zone's title text, color and
     * display flag together.
     */
    public static int tagSetTitle(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        Player player = context.getSource().m_230896_();

        boolean bShowTitle = BoolArgumentType.getBool(context, "bShowTitle");

        String title = StringArgumentType.getString(context,"title");
        ChatFormatting color = ColorArgument.m_85466_(context, "color");
        int id = IntegerArgumentType.getInteger(context, "id");

        ActionZone zone = Ikanoraddons.zoneManager.getZone(id);
        if(zone == null) {
            player.m_5661_(Component.m_237113_("[IKA] Zone mit ID " + id + " nicht gefunden!").m_130940_(ChatFormatting.RED), false);
            return 0;
        }
        zone.AreaTitle = title;
        // A null color falls back to WHITE in the stored value.
        zone.color = color != null ? color : ChatFormatting.WHITE;
        zone.bDisplayAreaTitle = bShowTitle;

        player.m_5661_(Component.m_237113_("Title set: [ " + title + " ]"  +" color: " + color.m_126666_()).m_130940_(ChatFormatting.GREEN), false);
        // Called once the zone fields have changed. Each tag handler and clearVisitors ends this
        // way; addZone and removeZone do not.
        Ikanoraddons.zoneManager.m_77762_();
        return 1;
    }

    /**
     * Same shape as tagSetTitle, except that it looks the zone up before reading the remaining
     * arguments and writes the subtitle fields.
     */
    public static int tagSetSubtitle(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        Player player = context.getSource().m_230896_();
        int id = IntegerArgumentType.getInteger(context, "id");

        ActionZone zone = Ikanoraddons.zoneManager.getZone(id);
        if(zone == null) {
            player.m_5661_(Component.m_237113_("[IKA] Zone mit ID " + id + " nicht gefunden!").m_130940_(ChatFormatting.RED), false);
            return 0;
        }

        boolean bShowSubtitle = BoolArgumentType.getBool(context, "bShowSubtitle");

        String subtitle = StringArgumentType.getString(context,"subtitle");
        ChatFormatting color = ColorArgument.m_85466_(context, "color");

        // The subtitle color goes to subtitleColor, separate from the title's color field, with
        // the same WHITE fallback.
        zone.subtitleColor = color != null ? color : ChatFormatting.WHITE;
        zone.AreaSubtitle = subtitle;
        zone.bDisplayAreaSubtitle = bShowSubtitle;

        player.m_5661_(Component.m_237113_("Subtitle set: [ " + subtitle + " ]"  +" color: " + color.m_126666_()).m_130940_(ChatFormatting.GREEN), false);
        Ikanoraddons.zoneManager.m_77762_();

        return 1;
    }

    /**
     * Writes five actionbar fields from five arguments; the two colors go to actionbarColor and
     * actionbarPrefix.
     */
    public static int tagSetActionbar(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        Player player = context.getSource().m_230896_();
        int id = IntegerArgumentType.getInteger(context, "id");

        ActionZone zone = Ikanoraddons.zoneManager.getZone(id);
        if(zone == null) {
            player.m_5661_(Component.m_237113_("[IKA] Zone mit ID " + id + " nicht gefunden!").m_130940_(ChatFormatting.RED), false);
            return 0;
        }

        boolean bShowActionbar = BoolArgumentType.getBool(context, "bShowActionbar");
        boolean bActionbarPersistent = BoolArgumentType.getBool(context, "bActionbarPersistent");

        String actionbar = StringArgumentType.getString(context,"actionbar");
        ChatFormatting color = ColorArgument.m_85466_(context, "color");
        ChatFormatting prefix_color = ColorArgument.m_85466_(context, "prefix_color");

        zone.bDisplayAreaActionbar = bShowActionbar;
        zone.ActionbarTitle = actionbar;
        // Both colors are stored as parsed, without the WHITE fallback that the title and subtitle
        // handlers apply.
        zone.actionbarColor = color;
        zone.actionbarPrefix = prefix_color;
        // The persistence flag is stored independently of the show flag; this handler does not act
        // on either.
        zone.bAreaActionbarPersistent = bActionbarPersistent;

        player.m_5661_(Component.m_237113_("Actionbar set: [ " + actionbar + " ]"  +" color: " + color.m_126666_()).m_130940_(ChatFormatting.GREEN), false);
        Ikanoraddons.zoneManager.m_77762_();

        return 1;

    }
    /**
     * Stores a respawn position together with a flag for whether the zone uses it. The position is
     * kept even when the flag is false.
     */
    public static int tagSetRespawn(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {

        Player player = context.getSource().m_230896_();
        int id = IntegerArgumentType.getInteger(context, "id");

        ActionZone zone = Ikanoraddons.zoneManager.getZone(id);
        if(zone == null) {
            player.m_5661_(Component.m_237113_("[IKA] Zone mit ID " + id + " nicht gefunden!").m_130940_(ChatFormatting.RED), false);
            return 0;
        }

        boolean bUseRespawnPoint = BoolArgumentType.getBool(context,"bUseRespawnPoint");

        // The position is read with a different BlockPosArgument accessor from the one addZone
        // uses for pos1 and pos2.
        BlockPos respawn = BlockPosArgument.m_118242_(context, "respawn_point");

        zone.bUseAreaSpawnPoint = bUseRespawnPoint;
        zone.respawnPoint = respawn;

        // The message shows the zone id and the string form of the stored BlockPos.
        player.m_5661_(Component.m_237113_("Respawn set: [ " + id + " ]"  +" to: " + respawn).m_130940_(ChatFormatting.GREEN), false);
        Ikanoraddons.zoneManager.m_77762_();
        return 1;
    }
    /**
     * Empties the zone's visited collection and returns 1. Unlike the other handlers, it sends no
     * chat confirmation on success.
     */
    public static int clearVisitors(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {

        Player player = context.getSource().m_230896_();
        int id = IntegerArgumentType.getInteger(context, "id");

        ActionZone zone = Ikanoraddons.zoneManager.getZone(id);
        if(zone == null) {
            player.m_5661_(Component.m_237113_("[IKA] Zone mit ID " + id + " nicht gefunden!").m_130940_(ChatFormatting.RED), false);
            return 0;
        }

        // clear empties the existing collection in place, so the zone keeps the same instance.
        zone.visited.clear();
        Ikanoraddons.zoneManager.m_77762_();
        return 1;
    }

}
