// Stand-in of Minecraft's title packet for the console host.
package net.minecraft.network.protocol.game;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.protocol.Packet;

public record ClientboundSetTitleTextPacket(Component text) implements Packet {
    @Override
    public String toString() { return "title: " + ((MutableComponent) text).describe(); }
}
