// Stand-in of Minecraft's CommandSourceStack for the console host: who runs a command, and where.
package net.minecraft.commands;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private final ServerPlayer player;
    private final MinecraftServer server;

    public CommandSourceStack(ServerPlayer player, MinecraftServer server) {
        this.player = player;
        this.server = server;
    }

    public MinecraftServer getServer() { return server; }

    /** isPlayer */
    public boolean m_230897_() { return player != null; }

    /** hasPermission */
    public boolean m_6761_(int level) { return player != null && player.getPermissionLevel() >= level; }

    /** getPlayer */
    public ServerPlayer m_230896_() { return player; }
}
