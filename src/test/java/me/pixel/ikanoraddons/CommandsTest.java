/*
 * Tests the title command and the zone commands, both end to end through Game and directly on a
 * ZoneManager. The end-to-end tests run console lines and search the printed text for the replies
 * and packets the mod sends. They start from Game.play, so each run has no config or world.
 * zonesAreSavedWithTheWorldAndComeBack follows its play with Game.resume, which keeps the world
 * folder, so its second run passes only if zones and visitors were written to disk. Some tests
 * read the static Ikanoraddons.zoneManager after a run, so they rely on that state still being in
 * place afterwards.
 */
package me.pixel.ikanoraddons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import me.pixel.ikanoraddons.zones.ActionZone;
import me.pixel.ikanoraddons.zones.ZoneManager;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import org.junit.jupiter.api.Test;

/** Jobs 6, 7, 8 and 11: the title command and the zone commands, and zones saved with the world. */
class CommandsTest {

    @Test
    void titleCommandSendsTitleSubtitleAndTimingsToTheSelectedPlayers() {
        // Dev is the player the console acts as. Joining Alex makes @a reach two players while @s
        // reaches only Dev, so the second title must show up for Dev alone.
        String out = Game.play("join Alex", "/ikanoraddons @a \"Hallo Welt\" gold 10 40 10 \"Unter\" aqua",
                "/ikanoraddons @s \"Nur\" red 5 6 7");
        for (String player : new String[] {"Dev", "Alex"}) {
            // The first command gives both players the same timings, 10, 40 and 10, in the order
            // fade in, stay, fade out.
            assertTrue(out.contains("[" + player + "] packet title timings: fade in 10, stay 40, fade out 10"));
            assertTrue(out.contains("[" + player + "] packet title: [gold]Hallo Welt"));
            assertTrue(out.contains("[" + player + "] packet subtitle: [aqua]Unter"));
        }
        assertTrue(out.contains("[Dev] packet title: [red]Nur") && !out.contains("[Alex] packet title: [red]Nur"));
        // The second command has no subtitle, yet its timings 5, 6 and 7 still go out.
        assertTrue(out.contains("[Dev] packet title timings: fade in 5, stay 6, fade out 7"));
    }

    @Test
    void titleCommandRefusesTimingsBelowOneAndPlayersBelowLevelFour() {
        // Each title line fails in its own way. A stay of 0 is below the bound of 1. The B line
        // ends with its subtitle and no color after it. Alex, once the console acts as him, is
        // below level four, so the command node is skipped and the line reads as unknown.
        String out = Game.play("/ikanoraddons @a \"A\" red 1 0 1", "/ikanoraddons @a \"B\" red 1 1 1 \"Sub\"", "join Alex", "as Alex",
                "/ikanoraddons @a \"C\" red 1 1 1");
        assertTrue(out.contains("[Dev] error: Integer must not be less than 1, found 0"));
        assertTrue(out.contains("[Alex] error: Unknown or incomplete command"));
        // The colon keeps this from matching "packet title timings:", so only title text packets
        // count here.
        assertFalse(out.contains("packet title:"));
    }

    @Test
    void zonesAreAddedListedAndRemoved() {
        // Trace: Dorf takes id 0, the Markt line fails, and Feld takes id 1. Removing 0 frees it
        // again, and Hof, whose corners run from 0 down to -5, takes 0. Markt's ~ coordinates are
        // relative to Dev.
        String out = Game.play("/zones add 0 60 0 10 70 10 Dorf", "/zones add ~2 ~ ~ ~20 ~5 ~20 Markt", "/zones add 11 60 11 20 70 20 Feld",
                "/zones remove 0", "/zones add 0 60 0 -5 70 -5 Hof", "/zones list");
        assertTrue(out.contains("New Zone: [ 0 ] name: Dorf"));
        assertTrue(out.contains("system: [red][IKA] Zone konnte nicht erstellt werden!"));
        assertTrue(out.contains("New Zone: [ 1 ] name: Feld"));
        assertTrue(out.contains("Zone removed: [ 0 ] name: Dorf"));
        assertTrue(out.contains("New Zone: [ 0 ] name: Hof"), "the lowest free id is used again");
        assertTrue(out.contains("#    1, Feld") && out.contains("#    0, Hof") && !out.contains("#    0, Dorf"));
    }

    @Test
    void zonesThatShareAFaceOverlapAndFreeIdsFillTheGaps() {
        // Ids 0, 1 and 3 are in use, so getFreeID returns the gap 2 rather than 4.
        ZoneManager manager = new ZoneManager();
        manager.addZone(new ActionZone(0, new BlockPos(0, 0, 0), new BlockPos(10, 10, 10), "A"));
        manager.addZone(new ActionZone(1, new BlockPos(20, 0, 0), new BlockPos(30, 10, 10), "B"));
        manager.addZone(new ActionZone(3, new BlockPos(40, 0, 0), new BlockPos(50, 10, 10), "C"));
        assertEquals(2, manager.getFreeID());
        // The "face" zone's corners are given high to low in x. It spans x 10 to 15 and y, z 10 to
        // 20, so it meets A only where x, y and z are all 10. That single shared point still
        // counts, so bounds are inclusive.
        assertTrue(manager.checkOverlaps(new ActionZone(2, new BlockPos(15, 10, 10), new BlockPos(10, 20, 20), "face")));
        // x 11 to 19 lies strictly between A's end at 10 and B's start at 20, so there is no
        // overlap.
        assertFalse(manager.checkOverlaps(new ActionZone(2, new BlockPos(11, 0, 0), new BlockPos(19, 10, 10), "gap")));
    }

    @Test
    void zoneTagsSetTheirFieldsAndAnUnknownIdIsNotFound() {
        String out = Game.play("/zones add 0 60 0 10 70 10 Dorf", "/zones tag 0 title Dorf gold true",
                "/zones tag 0 subtitle \"Am Fluss\" yellow true", "/zones tag 0 actionbar Markt dark_green green true true",
                "/zones tag 0 respawn 5 65 5 true", "/zones tag 0 clearVisitors", "/zones tag 0 title Dorf nocolor true");
        assertTrue(out.contains("Title set: [ Dorf ] color: gold") && out.contains("Subtitle set: [ Am Fluss ] color: yellow"));
        assertTrue(out.contains("Actionbar set: [ Markt ] color: green") && out.contains("Respawn set: [ 0 ] to: BlockPos{x=5, y=65, z=5}"));
        assertTrue(out.contains("error: Unknown color 'nocolor'"));
        ActionZone zone = Ikanoraddons.zoneManager.getZone(0);
        // The actionbar tag takes two colors: the first, dark_green, becomes actionbarPrefix, and
        // the second, green, is the color the reply names.
        assertEquals(ChatFormatting.DARK_GREEN, zone.actionbarPrefix);
        assertTrue(zone.bDisplayAreaSubtitle && zone.bAreaActionbarPersistent && zone.bUseAreaSpawnPoint);

        // Each of the five tag subcommands, clearVisitors included, answers an unknown id with the
        // same chat line, so the count equals the number of lines.
        String missing = Game.play("/zones tag 7 title T red true", "/zones tag 7 subtitle S red true",
                "/zones tag 7 actionbar A red red true false", "/zones tag 7 respawn 1 2 3 true", "/zones tag 7 clearVisitors");
        assertEquals(5, Game.count(missing, "chat: [red][IKA] Zone mit ID 7 nicht gefunden!"));
    }

    @Test
    void zonesAreSavedWithTheWorldAndComeBack() {
        // The first run ends with a tick inside Dorf, so Dev is recorded as a visitor before the
        // world is written.
        Game.play("/zones add 0 60 0 10 70 10 Dorf", "/zones tag 0 title Dorf gold true", "tp 3 64 3", "tick");
        // Dev leaves and re-enters Dorf. Had the visitor list not been saved, the title would be
        // sent again.
        String out = Game.resume("/zones list", "tp 3 64 3", "tp 50 64 50", "tick", "tp 3 64 3", "tick");
        assertTrue(out.contains("#    0, Dorf"));
        assertFalse(out.contains("packet title"), "the visitor list came back too");
    }

    @Test
    void saveAndLoadKeepEveryField() {
        // The corners are given high to low, and each is compared with the zone's own field, so
        // the check holds whatever order the constructor keeps.
        ActionZone zone = new ActionZone(4, new BlockPos(9, 70, 9), new BlockPos(1, 60, 1), "Dorf");
        zone.bUseAreaSpawnPoint = true;
        zone.respawnPoint = new BlockPos(5, 65, 5);
        zone.bDisplayAreaSubtitle = true;
        zone.AreaSubtitle = "Am Fluss";
        zone.bAreaActionbarPersistent = true;
        zone.actionbarColor = ChatFormatting.GREEN;
        zone.visited.add(UUID.randomUUID());
        ZoneManager manager = new ZoneManager();
        manager.addZone(zone);

        // The tag that m_7176_ fills is handed to ZoneManager.load, so every field checked below
        // has made the round trip.
        ActionZone loaded = ZoneManager.load(manager.m_7176_(new net.minecraft.nbt.CompoundTag())).getZone(4);
        assertEquals(zone.pos1, loaded.pos1);
        assertEquals(zone.pos2, loaded.pos2);
        assertEquals(zone.respawnPoint, loaded.respawnPoint);
        assertTrue(loaded.bUseAreaSpawnPoint && loaded.bDisplayAreaSubtitle && loaded.bAreaActionbarPersistent);
        assertEquals("Am Fluss", loaded.AreaSubtitle);
        assertEquals(ChatFormatting.GREEN, loaded.actionbarColor);
        // color is never set, so this checks that its default, white, survives the round trip.
        assertEquals(ChatFormatting.WHITE, loaded.color);
        assertEquals(zone.visited, loaded.visited);
    }
}
