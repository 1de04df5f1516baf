// Stand-in of Minecraft's ParticleTypes for the console host: the vanilla particles the mod sends, named by their fields.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType f_123777_ = new SimpleParticleType(false, "f_123777_");
    public static final SimpleParticleType f_123767_ = new SimpleParticleType(false, "f_123767_");
    public static final SimpleParticleType f_123810_ = new SimpleParticleType(false, "f_123810_");
    public static final SimpleParticleType f_123784_ = new SimpleParticleType(false, "f_123784_");
}
