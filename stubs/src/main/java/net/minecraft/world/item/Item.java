// Stand-in of Minecraft's Item for the console host: an item type with its name, tooltip and default stack.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public class Item {
    private final int maxDamage;

    public Item(Properties properties) { this.maxDamage = properties.maxDamage; }

    /** Only durability matters here: stack sizes and repair are not played. */
    public static class Properties {
        int maxDamage;

        /** stacksTo */
        public Properties m_41487_(int size) { return this; }

        /** durability */
        public Properties m_41503_(int durability) {
            this.maxDamage = durability;
            return this;
        }

        public Properties setNoRepair() { return this; }
    }

    public int getMaxDamage() { return maxDamage; }

    /** getName: the translation key, which shows as it is */
    public Component m_7626_(ItemStack stack) {
        ResourceLocation id = BuiltInRegistries.f_257033_.getKey(this);
        return Component.m_237115_("item." + id.namespace() + "." + id.path());
    }

    /** appendHoverText */
    public void m_7373_(ItemStack stack, Level level, List<Component> lines, TooltipFlag flag) {
    }

    /** getDefaultInstance */
    public ItemStack m_7968_() { return new ItemStack(this); }

    /** getUseDuration */
    public int m_8105_(ItemStack stack) { return 0; }
}
