/*
 * Item with two fixed overrides: m_7626_ returns "Lupe" styled gold, and m_7373_ appends one gray
 * line to the list it receives. Neither reads the stack, level or flag, so every stack shows the
 * same text.
 */
package me.pixel.ikanoraddons.items.magnifying_glass;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class magnifyingGlass extends Item {
    public magnifyingGlass(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public Component m_7626_(ItemStack pStack) {
        return Component.m_237115_("Lupe").m_130940_(ChatFormatting.GOLD);
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltipComponents, TooltipFlag isAdvanced) {
        tooltipComponents.add(Component.m_237115_("Werkzeug zur Analyse von verschiedensten Sachen...").m_130940_(ChatFormatting.GRAY));
    }
}
