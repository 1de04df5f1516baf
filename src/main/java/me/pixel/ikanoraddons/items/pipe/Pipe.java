package me.pixel.ikanoraddons.items.pipe;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class Pipe extends Item {
    CompoundTag tag = new CompoundTag();
    public Pipe(Properties pProperties) {
        // Durability is fixed at 12 and repair is disabled here, whatever the caller's properties
        // set.
        super(pProperties.m_41503_(12).setNoRepair());

        this.tag.m_128405_("filled", 0);
        this.tag.m_128405_("lit", 0);
        this.tag.m_128405_("weed", 0);
    }

    /**
     * True only when the stack's "lit" entry is exactly 1. Any other value, or no tag, counts as unlit.
     */
    public boolean isLit(ItemStack stack){
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128451_("lit") == 1) return true;

        return false;
    }

    @Override
    public Component m_7626_(ItemStack pStack) {
        return Component.m_237113_("Alte Holzpfeife").m_130940_(ChatFormatting.DARK_GRAY);
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltipComponents, TooltipFlag isAdvanced) {
        tooltipComponents.add(Component.m_237113_("Kann genutzt werden um verschiedenste Kräuter zu rauchen...").m_130940_(ChatFormatting.GRAY));
    }

    /**
     * The default stack carries a copy of the default tag, so every pipe has "filled", "lit" and "weed".
     */
    @Override
    public ItemStack m_7968_() {
        ItemStack stack = new ItemStack(this);
        stack.m_41751_(this.tag.m_6426_());
        return stack;
    }

    /**
     * Always 40, the same for every stack.
     */
    @Override
    public int m_8105_(ItemStack stack) {
        return 40;
    }
}
