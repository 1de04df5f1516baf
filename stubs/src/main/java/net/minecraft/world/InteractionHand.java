// Stand-in of Minecraft's InteractionHand for the console host.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND, OFF_HAND
}
