// Stand-in of Minecraft's ParticleProvider for the console host: makes a particle of a type.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public interface ParticleProvider<T> {
    /** createParticle */
    Particle m_6966_(T type, ClientLevel level, double x, double y, double z, double vx, double vy, double vz);
}
