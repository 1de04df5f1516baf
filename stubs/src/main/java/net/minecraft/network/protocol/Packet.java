// Stand-in of Minecraft's Packet for the console host.
package net.minecraft.network.protocol;

public interface Packet {
}
