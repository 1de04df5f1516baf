// Stand-in of Minecraft's subtitle packet for the console host.
package net.minecraft.network.protocol.game;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.protocol.Packet;

public record ClientboundSetSubtitleTextPacket(Component text) implements Packet {
    @Override
    public String toString() { return "subtitle: " + ((MutableComponent) text).describe(); }
}
