/*
 * Tests the mod's start-up through the console host: registered items and particle type, creative
 * tabs, the item class config file, client item properties, and item names and tooltips. The
 * "pick" lines name a creative tab, an entry and a hand, and "tooltip" or "props" then prints that
 * hand's item. The asserted text therefore depends on the tab order that
 * creativeTabsListTheirEntriesInOrderWithTheirTags pins down. One test also calls
 * ItemClassConfig.loadConfig directly and reads the static taggedItems afterwards.
 */
package me.pixel.ikanoraddons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import me.pixel.ikanoraddons.config.ItemClassConfig;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

/** Jobs 1 to 5: loading, the item class config, client setup, the creative tabs, names and tooltips. */
class LoadingTest {

    @Test
    void modLoadsItsItemsTabsParticleHandlersAndLogs() {
        // "creative" prints the tabs and their entries. "/zones list" only has to answer for the
        // commands to count as registered.
        String out = Game.play("creative", "/zones list");
        List<String> items = List.of("pathfinder", "gold_coin", "silver_coin", "bronze_coin", "smithing_stone", "whet_blade",
                "magnifying_glass", "smoking_pipe", "igniter", "pipe_weed", "coral_lance", "wooden_staff", "harbinger",
                "restored_harbinger", "holy_katana");
        items.forEach(id -> assertTrue(BuiltInRegistries.f_257033_.m_7804_(new ResourceLocation(Ikanoraddons.MODID, id)), id));
        // The registry holds exactly the 15 ids above and nothing else.
        assertEquals(15, BuiltInRegistries.f_257033_.entries().size());
        assertTrue(BuiltInRegistries.PARTICLE_TYPE.m_7804_(new ResourceLocation("ikanoraddons:fancy_smoke")));
        assertTrue(out.contains("tab 1: Ikanor Addons") && out.contains("tab 2: Ikanor Addons - Schmied"));
        assertTrue(out.contains("[Ikanor Addons] Mod is loading!") && out.contains("HELLO from server starting"));
        assertTrue(out.contains("SimpleZones List"), "the commands are registered");
    }

    @Test
    void firstStartWritesTheTemplateAndTheTooltipShowsTheClass() throws Exception {
        // Play starts without a config, so the template is written first. The two picks then show
        // the classes that the template assigns.
        String out = Game.play("pick 1 2 main", "tooltip main", "pick 1 5 main", "tooltip main");
        assertTrue(Files.readString(Game.CONFIG).contains("\"ikanoraddons:coral_lance\" = [2, 1]"));
        assertTrue(out.contains("Successfully loaded 6 tagged items"));
        assertTrue(out.contains("tooltip: [yellow,bold]Mittlere Waffe"));
        assertTrue(out.contains("tooltip: [red,bold]Schwere Waffe"));
    }

    @Test
    void anExistingConfigIsKeptAndItsBadEntriesAreSkipped() throws Exception {
        // The config is written by hand after cleaning. resume is used because play would delete
        // it again.
        Game.clean();
        Files.createDirectories(Game.CONFIG.getParent());
        // Of the four entries only coral_lance parses. pathfinder has one number instead of two,
        // the unknown id is not registered, and holy_katana maps to a bare number instead of a
        // list.
        String config = "[tagged_items]\n\"ikanoraddons:coral_lance\" = [3, 2]\n\"ikanoraddons:pathfinder\" = [1]\n"
                + "\"ikanoraddons:unknown\" = [1, 1]\n\"ikanoraddons:holy_katana\" = 5\n";
        Files.writeString(Game.CONFIG, config);
        String out = Game.resume("pick 1 2 main", "tooltip main");
        // The file comes back byte for byte, so loading left this existing config, bad entries and
        // all, untouched.
        assertEquals(config, Files.readString(Game.CONFIG));
        assertTrue(out.contains("Successfully loaded 1 tagged items"));
        assertTrue(out.contains("'ikanoraddons:pathfinder' has incomplete data"));
        assertTrue(out.contains("'ikanoraddons:unknown' not found in registry"));
        assertTrue(out.contains("Failed to parse item entry: 'ikanoraddons:holy_katana'"));
        // This is the same "pick 1 2" as in the test above, but it shows a different class now
        // that coral_lance is [3, 2].
        assertTrue(out.contains("tooltip: [red,bold]Schwere Rüstung"));

        // A file without a tagged_items table empties the list. The one entry loaded just before
        // does not survive.
        Files.writeString(Game.CONFIG, "[other]\nvalue = 1\n");
        ItemClassConfig.loadConfig();
        assertTrue(ItemClassConfig.taggedItems.isEmpty());
    }

    @Test
    void clientSetupRegistersTheItemPropertiesReadFromTheTag() {
        // The six asserted values come from the tags of tab 2 entries 4 and 15 and tab 1 entries
        // 13 and 10.
        String out = Game.play("pick 2 4 main", "props main", "pick 2 15 main", "props main", "pick 1 13 main", "props main",
                "pick 1 10 main", "props main");
        assertTrue(out.contains("MINECRAFT NAME >> Dev"));
        for (String property : List.of("refined = 1.0", "level = 2.0", "affinity = 4.0", "type = 2.0", "lit = 0.0", "weed = 0.0")) {
            assertTrue(out.contains("property minecraft:" + property), property);
        }
        Item stone = Ikanoraddons.SMITHING_STONE.get();
        // A fresh stone has no tag, and its level property then reads 0.
        assertEquals(0, ItemProperties.of(stone).get(new ResourceLocation("level")).unclampedCall(new ItemStack(stone), null, null, 0));
    }

    @Test
    void creativeTabsListTheirEntriesInOrderWithTheirTags() {
        String out = Game.play("creative");
        List<String> entries = List.of("1. [aqua]Pathfinder", "6. [gold]Drachenzahnklinge", "7. item.ikanoraddons.gold_coin",
                "10. [dark_gray]Alte Holzpfeife x1 {filled:0,lit:0,weed:0}", "12. [dark_red]Teufelskraut x1 {type:1}",
                "14. [dark_aqua]Sturmkraut x1 {type:3}", "tab 2", "1. [dark_green]Roher Schmiedstein x1 {level:1,refined:0}",
                "10. [gold]Schmiedstein V x1 {level:5,refined:1}", "11. [gold]Lupe", "12. [red]Lodernde Schleifklinge x1 {affinity:1}",
                "15. [yellow]Heilige Schleifklinge x1 {affinity:4}");
        // Each search starts where the last entry was found, so the entries must appear in this
        // order. The "tab 2" marker makes the later entries come from the second tab.
        int at = 0;
        for (String entry : entries) {
            at = out.indexOf(entry, at);
            assertTrue(at >= 0, entry);
        }
    }

    @Test
    void itemsShowTheirNamesAndTooltips() {
        String out = Game.play("pick 2 1 main", "tooltip main", "pick 2 10 main", "tooltip main", "pick 2 14 main", "tooltip main",
                "pick 1 14 main", "tooltip main", "pick 1 10 main", "tooltip main", "pick 1 11 main", "tooltip main",
                "pick 2 11 main", "tooltip main", "pick 1 4 main", "tooltip main");
        List<String> lines = List.of("[dark_green]Roher Schmiedstein", "[green]Qualität: [white]???", "[gold]Schmiedstein V",
                "[green]Qualität: [white]Perfekt", "[aqua]Frostige Schleifklinge", "[aqua,bold]Frostig", "[dark_aqua]Sturmkraut",
                "[gray]Eine Art von Pfeifenkraut", "[dark_gray]Alte Holzpfeife", "[gold]Zunderbüchse",
                "[gray]Kann genutzt werden um Pfeifenkraut", "[gold]Lupe", "[gray]Werkzeug zur Analyse", "[dark_gray]Alter Harbinger");
        lines.forEach(line -> assertTrue(out.contains("tooltip: " + line), line));

        ItemStack weed = new ItemStack(Ikanoraddons.PIPE_WEED.get());
        // An untagged pipe weed gets the name shown for the {type:1} entry in the creative tab.
        assertEquals("Teufelskraut", weed.m_41720_().m_7626_(weed).getString(), "a pipe weed without a tag shows its item's type");
        assertFalse(weed.m_41782_(), "showing the name adds no tag");
    }
}
