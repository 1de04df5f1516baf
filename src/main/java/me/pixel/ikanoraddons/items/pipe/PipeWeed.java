/*
 * Item whose shown text depends on an integer "type". The constructor stores the given type in a
 * tag owned by the item. m_7626_ reads "type" from either the stack's tag or that item tag and
 * maps it to a name and a colour. m_7373_ adds one fixed gray line.
 */
package me.pixel.ikanoraddons.items.pipe;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class PipeWeed extends Item {
    /**
     * Held by the item, so it is shared by all of its stacks; it only ever holds "type".
     */
    CompoundTag tag = new CompoundTag();
    public PipeWeed(Properties pProperties, int type) {
        super(pProperties.m_41487_(16));

        // Example: a type of 1 here makes a stack that falls back to this tag show "Teufelskraut"
        // in dark red.
        this.tag.m_128405_("type", type);
    }

    @Override
    public Component m_7626_(ItemStack pStack) {
        String name = "";
        ChatFormatting color = ChatFormatting.WHITE;
        // Types 0 to 3 map to a name and a colour. Any other value gives empty text in white. A
        // stack without a tag shows the item's own type.
        switch ((pStack.m_41782_() ? pStack.m_41783_() : this.tag).m_128451_("type")){
            case 0: name="Nutzloses Kraut"; color = ChatFormatting.DARK_GRAY; break;
            case 1: name="Teufelskraut"; color = ChatFormatting.DARK_RED; break;
            case 2: name="Hornbläserkraut"; color = ChatFormatting.LIGHT_PURPLE; break;
            case 3: name="Sturmkraut"; color = ChatFormatting.DARK_AQUA; break;
            default: break;
        }
        return Component.m_237113_(name).m_130940_(color);
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltipComponents, TooltipFlag isAdvanced) {
        tooltipComponents.add(Component.m_237113_("Eine Art von Pfeifenkraut - kann geraucht werden...").m_130940_(ChatFormatting.GRAY));
    }
}
