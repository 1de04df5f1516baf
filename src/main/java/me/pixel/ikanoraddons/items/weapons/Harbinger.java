/*
 * Iron-tier sword with damage modifier 5 and speed modifier -2.5f, whose single override returns
 * "Harbinger" in gold; BrokenHarbinger passes 1 instead of 5.
 */
package me.pixel.ikanoraddons.items.weapons;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;

public class Harbinger extends SwordItem {
    public Harbinger() {
        super(Tiers.IRON, 5, -2.5f, new Properties());
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        return Component.m_237115_("Harbinger").m_130940_(ChatFormatting.GOLD);
    }
}
