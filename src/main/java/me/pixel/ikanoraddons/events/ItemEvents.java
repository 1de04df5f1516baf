/*
 * Adds lines to item tooltips from three sources: the "smithing_stone" and "affinity_level" tags
 * written by the anvil handlers in GameEvents, and the item-to-class map filled by
 * ItemClassConfig.loadConfig. The smithing bonus is inserted directly under the first tooltip
 * line, the affinity name is appended after a blank line, and the class label comes last. The map
 * is read each time a tooltip is built, so an item shows no class line until a load has put it
 * there.
 */
package me.pixel.ikanoraddons.events;

import me.pixel.ikanoraddons.config.ItemClassConfig;
import me.pixel.ikanoraddons.items.whet_blades.WhetBlade;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ikanoraddons")
public class ItemEvents {

    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent event) {
        ItemStack item = event.getItemStack();
        float bonus_dmg = 0f;

        if (item.m_41782_()){
            CompoundTag tag = item.m_41784_();

            // The bonus per level mirrors the anvil handler: 0.5 per level up to 4, then 3.0 at
            // level 5. A value above 5 still adds a line, showing +0.0.
            if (tag.m_128451_("smithing_stone") > 0) {
                switch (tag.m_128451_("smithing_stone")) {
                    case 1:
                        bonus_dmg = 0.5f;
                        break;
                    case 2:
                        bonus_dmg = 1.0f;
                        break;
                    case 3:
                        bonus_dmg = 1.5f;
                        break;
                    case 4:
                        bonus_dmg = 2.0f;
                        break;
                    case 5:
                        bonus_dmg = 3.0f;
                        break;
                }
                // Index 1 places the line right after the first existing tooltip line.
                event.getToolTip().add(1, Component.m_237113_("+" + bonus_dmg + " Attack Damage").m_130940_(ChatFormatting.BLUE));
            }

            if (tag.m_128451_("affinity_level") > 0) {
                // Returning here also skips the item-class line further down for whet blades.
                if (item.m_41720_() instanceof WhetBlade) { return; } //whet blades themselves get no affinity line
                String affinity_name = "";
                ChatFormatting color = ChatFormatting.WHITE;
                // Levels outside 1 to 4 leave an empty white name, still preceded by the blank
                // line.
                switch (tag.m_128451_("affinity_level")){
                    case 1:
                        affinity_name = "Lodernd";
                        color = ChatFormatting.RED;
                        break;
                    case 2:
                        affinity_name = "Giftig";
                        color = ChatFormatting.DARK_GREEN;
                        break;
                    case 3:
                        affinity_name = "Frostig";
                        color = ChatFormatting.AQUA;
                        break;
                    case 4:
                        affinity_name = "Heilig";
                        color = ChatFormatting.YELLOW;
                        break;
                }
                event.getToolTip().add(Component.m_237113_(""));
                event.getToolTip().add(Component.m_237113_(affinity_name).m_130944_(color, ChatFormatting.BOLD));
            }
        }

        // The lookup uses the item type, not the stack, so every stack of a configured item gets
        // the line.
        if(ItemClassConfig.taggedItems.containsKey(item.m_41720_())) {
            ItemClassConfig.ItemData itemData = ItemClassConfig.taggedItems.get(item.m_41720_());
            int classID = itemData.classID;
            int type = itemData.type;

            String class_name = "";
            ChatFormatting color = ChatFormatting.WHITE;

            // Writes the class id into the stack's tag each time the tooltip is built.
            item.m_41784_().m_128405_("ItemClassID", classID);

            // The label is built from both numbers: classID 2 with type 1 gives "Mittlere Waffe"
            // in yellow. An unknown classID leaves only the suffix, with a leading space and in
            // white, and an unknown type leaves only the class word.
            switch (classID) {
                case 1:
                    class_name = "Leichte";
                    color = ChatFormatting.DARK_GREEN;
                    break;
                case 2:
                    class_name = "Mittlere";
                    color = ChatFormatting.YELLOW;
                    break;
                case 3:
                    class_name = "Schwere";
                    color = ChatFormatting.RED;
                    break;
            }
            switch (type) {
                case 1:
                    class_name += " Waffe";
                    break;
                case 2:
                    class_name += " R\u00fcstung";
                    break;
            }
            event.getToolTip().add(Component.m_237113_(class_name).m_130944_(color, ChatFormatting.BOLD));
        }
    }
}
