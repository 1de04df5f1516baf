// Stand-in of Minecraft's Tier for the console host.
package net.minecraft.world.item;

public interface Tier {
    int getUses();
}
