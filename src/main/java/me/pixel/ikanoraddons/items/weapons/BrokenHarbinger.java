/*
 * Iron-tier sword with damage modifier 1 and speed modifier -2.5f; its one override returns "Alter
 * Harbinger" in dark gray.
 */
package me.pixel.ikanoraddons.items.weapons;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;

public class BrokenHarbinger extends SwordItem {
    public BrokenHarbinger() {
        super(Tiers.IRON, 1, -2.5f, new Properties());
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        return Component.m_237115_("Alter Harbinger").m_130940_(ChatFormatting.DARK_GRAY);
    }
}
