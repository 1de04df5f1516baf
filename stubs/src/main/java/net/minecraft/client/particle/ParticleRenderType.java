// Stand-in of Minecraft's ParticleRenderType for the console host.
package net.minecraft.client.particle;

public class ParticleRenderType {
    /** translucent sheet */
    public static final ParticleRenderType f_107431_ = new ParticleRenderType();
}
