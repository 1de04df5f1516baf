/*
 * Item whose two overrides ignore their arguments: m_7626_ returns "Zunderbüchse" in gold and
 * m_7373_ appends a single gray line. Both are built with m_237113_, while the magnifying glass
 * uses m_237115_.
 */
package me.pixel.ikanoraddons.items.pipe;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class Igniter extends Item {
    public Igniter(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public Component m_7626_(ItemStack pStack) {
        return Component.m_237113_("Zunderbüchse").m_130940_(ChatFormatting.GOLD);
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltipComponents, TooltipFlag isAdvanced) {
        tooltipComponents.add(Component.m_237113_("Kann genutzt werden um Pfeifenkraut anzuzünden...").m_130940_(ChatFormatting.GRAY));
    }

}
