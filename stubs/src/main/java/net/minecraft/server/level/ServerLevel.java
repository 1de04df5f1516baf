// Stand-in of Minecraft's ServerLevel for the console host: the server's overworld, its particles and saved data.
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.host.ConsoleHost;

/**
 * Prints particles rather than sending packets, and returns the count asked for, not how many
 * players Minecraft's version reached.
 */
public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;

    public ServerLevel(MinecraftServer server, DimensionDataStorage dataStorage) {
        super(false);
        this.server = server;
        this.dataStorage = dataStorage;
    }

    public MinecraftServer getServer() { return server; }

    /** sendParticles */
    public int m_8767_(ParticleType<?> type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        ConsoleHost.print("all", String.format(java.util.Locale.ROOT, "particles %s x%d at %.2f %.2f %.2f spread %.2f %.2f %.2f speed %.3f", ConsoleHost.name(type), count, x, y, z, dx, dy, dz, speed));
        return count;
    }

    /** getDataStorage */
    public DimensionDataStorage m_8895_() { return dataStorage; }
}
