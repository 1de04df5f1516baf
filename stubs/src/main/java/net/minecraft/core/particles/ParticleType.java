// Stand-in of Minecraft's ParticleType for the console host.
package net.minecraft.core.particles;

public class ParticleType<T> {
    private final boolean overrideLimiter;

    public ParticleType(boolean overrideLimiter) { this.overrideLimiter = overrideLimiter; }

    public boolean getOverrideLimiter() { return overrideLimiter; }
}
