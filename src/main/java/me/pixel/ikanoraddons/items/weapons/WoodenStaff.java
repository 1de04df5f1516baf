/*
 * Iron-tier sword (damage modifier 1, speed modifier -2.2f) that returns "Kampfstock" in aqua from
 * m_7626_ and overrides m_7968_ to hand out an enchanted stack.
 */
package me.pixel.ikanoraddons.items.weapons;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.enchantment.Enchantments;

public class WoodenStaff extends SwordItem {

    public WoodenStaff() {
        super(Tiers.IRON, 1, -2.2f, new Properties());
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        return Component.m_237115_("Kampfstock").m_130940_(ChatFormatting.AQUA);
    }

    @Override
    public ItemStack m_7968_() {
        ItemStack staff = new ItemStack(this);
        // Each stack built here gets enchantment f_44980_ at level 3 before it is returned.
        staff.m_41663_(Enchantments.f_44980_, 3);
        return staff;
    }
}
