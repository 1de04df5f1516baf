// Stand-in of Minecraft's title timings packet for the console host.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public record ClientboundSetTitlesAnimationPacket(int fadeIn, int stay, int fadeOut) implements Packet {
    @Override
    public String toString() { return "title timings: fade in " + fadeIn + ", stay " + stay + ", fade out " + fadeOut; }
}
