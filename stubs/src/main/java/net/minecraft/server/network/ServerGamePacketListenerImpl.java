// Stand-in of Minecraft's ServerGamePacketListenerImpl for the console host: prints the packets a player is sent.
package net.minecraft.server.network;

import net.minecraft.network.protocol.Packet;
import net.minecraftforge.host.ConsoleHost;

public class ServerGamePacketListenerImpl {
    private final String player;

    public ServerGamePacketListenerImpl(String player) { this.player = player; }

    /** send */
    public void m_9829_(Packet packet) { ConsoleHost.print(player, "packet " + packet); }
}
