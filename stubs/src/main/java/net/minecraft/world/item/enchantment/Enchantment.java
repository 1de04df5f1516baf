// Stand-in of Minecraft's Enchantment for the console host.
package net.minecraft.world.item.enchantment;

public record Enchantment(String id) {
}
