/*
 * Loads a TOML file that maps item registry ids to a pair of integers, and stores the result in a
 * static map that tooltip code reads. loadConfig first copies a bundled template to
 * config/ItemClassConfig.toml when that file is absent. It then reads the [tagged_items] table,
 * where each key is an item id and each value is a list whose first two numbers become the class
 * id and the type. Entries whose item is not in the item registry are logged and skipped, so the
 * map holds only resolved items. Each call clears the map first, so a reload replaces the entries
 * rather than merging with them.
 */
package me.pixel.ikanoraddons.config;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.WritingMode;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.pixel.ikanoraddons.Ikanoraddons;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemClassConfig {
    /**
     * The path is relative, so it resolves against the process working directory; the same path is
     * both the copy target and the file that is read.
     */
    private static final String CONFIG_FILE = "config/ItemClassConfig.toml";

    /**
     * Holds the two numbers from one config entry: classID picks the weight-class label and type
     * picks the suffix shown by ItemEvents.
     */
    public static class ItemData {
        public final int classID;
        public final int type;

        public ItemData(int classID, int type) {
            this.classID = classID;
            this.type = type;
        }
    }

    /**
     * Shared static state, written by loadConfig and read by the tooltip handler; each item maps
     * to at most one ItemData.
     */
    public static Map<Item, ItemData> taggedItems = new HashMap<>();

    public static boolean showInToolTip;


    public static void loadConfig() {
        // Cleared before anything else, so if a later step returns early or fails, the map stays
        // empty for that load instead of keeping the previous entries.
        taggedItems.clear();
        Path configPath = Paths.get(CONFIG_FILE);

        if (!Files.exists(configPath)) {
            try {
                Files.createDirectories(configPath.getParent());

                InputStream template = ItemClassConfig
                        .class.getResourceAsStream("/data/ikanoraddons/" + "ItemClassConfig.toml");

                // Without the bundled template nothing is written and loading stops here, leaving
                // taggedItems empty.
                if (template == null) {
                    Ikanoraddons.LOGGER.error("Template not found!");
                    return;
                }

                Files.copy(template, configPath);
                template.close();
            } catch (IOException e) {
                // A failure here is only logged; execution falls through to the load attempt
                // below, and a failure there is caught by the outer handler.
                Ikanoraddons.LOGGER.error("Failed to create config", e);
            }
        }

        // Sync, autosave and replace mode make the library write any changes back by rewriting
        // the whole file. The config is closed on every way out, a failed load too.
        try (CommentedFileConfig config = CommentedFileConfig.builder(configPath).sync().autosave().writingMode(WritingMode.REPLACE).build()) {
            config.load();

            // Check if section exists
            if (!config.contains("tagged_items")) {
                Ikanoraddons.LOGGER.error("Config file missing [tagged_items] section!");
                config.close();
                return;
            }

            Config itemsSection = config.get("tagged_items");

            if (itemsSection == null) {
                Ikanoraddons.LOGGER.error("[tagged_items] section is null!");
                config.close();
                return;
            }

            int loadedCount = 0;

            // Example: an entry "minecraft:iron_sword" = [2, 1] yields classID 2 and type 1; any
            // values after the second are ignored.
            for (Map.Entry<String, Object> entry : itemsSection.valueMap().entrySet()) {
                String itemId = entry.getKey();

                try {
                    // A value that is not a list, or list items that are not numbers, throw a
                    // ClassCastException that the per-entry catch logs, so one bad entry does not
                    // stop the others.
                    List<?> values = (List<?>) entry.getValue();

                    if (values.size() < 2) {
                        Ikanoraddons.LOGGER.warn("Item '{}' has incomplete data (needs 2 values)", itemId);
                        continue;
                    }

                    // Convert to integers
                    int classID = ((Number) values.get(0)).intValue();
                    int type = ((Number) values.get(1)).intValue();

                    // Convert string ID to ResourceLocation
                    ResourceLocation rl = new ResourceLocation(itemId);

                    // Check if item exists in registry
                    if (BuiltInRegistries.f_257033_.m_7804_(rl)) {
                        // Only ids the registry already knows reach the map; unknown ones get a
                        // warning and are left out.
                        Item item = BuiltInRegistries.f_257033_.m_7745_(rl);
                        taggedItems.put(item, new ItemData(classID, type));
                        loadedCount++;
                    } else {
                        Ikanoraddons.LOGGER.warn("Item '{}' not found in registry (mod not installed?)", itemId);
                    }

                } catch (Exception e) {
                    // Also catches an id string that ResourceLocation rejects, logging the key and
                    // moving on to the next entry.
                    Ikanoraddons.LOGGER.error("Failed to parse item entry: '{}'", itemId, e);
                }
            }

            config.close();
            // loadedCount counts only entries that reached the map, so it can be lower than the
            // number of keys in the section.
            Ikanoraddons.LOGGER.info("Successfully loaded {} tagged items", loadedCount);

        } catch (Exception e) {
            Ikanoraddons.LOGGER.error("Failed to load config file!", e);
        }
    }

}
