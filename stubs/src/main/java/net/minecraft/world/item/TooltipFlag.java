// Stand-in of Minecraft's TooltipFlag for the console host.
package net.minecraft.world.item;

public interface TooltipFlag {
    /** the plain tooltip flag */
    TooltipFlag f_256730_ = () -> false;

    boolean isAdvanced();
}
