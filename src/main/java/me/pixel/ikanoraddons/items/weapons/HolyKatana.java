/*
 * Iron-tier sword with the same tier and modifiers as Harbinger (5 and -2.5f), differing only in
 * returning "Drachenzahnklinge" in gold from m_7626_.
 */
package me.pixel.ikanoraddons.items.weapons;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;

public class HolyKatana extends SwordItem {

    public HolyKatana() {
        super(Tiers.IRON, 5, -2.5f, new Properties());
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        return Component.m_237115_("Drachenzahnklinge").m_130940_(ChatFormatting.GOLD);
    }
}
