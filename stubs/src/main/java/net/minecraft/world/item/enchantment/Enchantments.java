// Stand-in of Minecraft's Enchantments for the console host.
package net.minecraft.world.item.enchantment;

public class Enchantments {
    /** knockback */
    public static final Enchantment f_44980_ = new Enchantment("minecraft:knockback");
}
