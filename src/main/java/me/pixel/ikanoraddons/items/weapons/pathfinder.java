/*
 * Iron-tier sword with damage modifier 3 and speed modifier -2.2f; its only override returns
 * "Pathfinder" in aqua.
 */
package me.pixel.ikanoraddons.items.weapons;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;

public class pathfinder extends SwordItem {
    public pathfinder() {
        super(Tiers.IRON, 3, -2.2f, new Properties());
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        return Component.m_237115_("Pathfinder").m_130940_(ChatFormatting.AQUA);
    }
}
