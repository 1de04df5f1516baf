// Stand-in of Minecraft's ParticleType for the console host.
package net.minecraft.core.particles;

public class ParticleType<T> {
    public ParticleType(boolean overrideLimiter) {
    }
}
