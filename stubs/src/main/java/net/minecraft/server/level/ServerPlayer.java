// Stand-in of Minecraft's ServerPlayer for the console host: a player on the server, its connection and permission.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.host.ConsoleHost;

/**
 * teleportTo only sets the level and position and prints; it ignores both rotations, which
 * Minecraft's teleportTo applies.
 */
public class ServerPlayer extends Player {
    /** connection */
    public final ServerGamePacketListenerImpl f_8906_;
    private final int permissionLevel;

    public ServerPlayer(ServerLevel level, GameProfile profile, int permissionLevel) {
        super(level, profile);
        this.f_8906_ = new ServerGamePacketListenerImpl(profile.getName());
        this.permissionLevel = permissionLevel;
    }

    public int getPermissionLevel() { return permissionLevel; }

    /** serverLevel */
    public ServerLevel m_284548_() { return (ServerLevel) level; }

    /** teleportTo */
    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        this.level = level;
        setPos(x, y, z);
        ConsoleHost.print(getName(), "teleported to " + x + " " + y + " " + z);
    }
}
