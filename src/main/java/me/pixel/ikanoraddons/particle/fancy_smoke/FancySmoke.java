/*
 * Defines a client particle that keeps the velocity it was spawned with, takes its sprite from the
 * set it is given, and is drawn white at 2.5 times the base size. Its alpha falls with age over a
 * randomly chosen lifetime. Provider builds one per spawn request using the sprite set it was
 * created with.
 */
package me.pixel.ikanoraddons.particle.fancy_smoke;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class FancySmoke extends TextureSheetParticle {
  FancySmoke(ClientLevel level, double x, double y, double z, SpriteSet spriteSet, double vx, double vy, double vz) {
    super(level, x, y, z, vx, vy, vz);
    // The random float lies in [0, 1), so the divisor lies in [0.2, 1.0) and the lifetime ranges
    // from just over 100 up to 500 ticks. For example, 0.5 gives 100 / 0.6, truncated to 166.
    this.f_107225_ = (int) (100 / (this.f_107223_.m_188501_() * 0.8F + 0.2F));
    this.f_107226_ = -0.125F;
    this.f_172258_ = 0.80f;
    this.f_107215_ = vx;
    this.f_107216_ = vy;
    this.f_107217_ = vz;
    this.f_107663_ *= 2.5F;
    this.m_108339_(spriteSet);
    this.f_107227_ = 1.0F;
    this.f_107228_ = 1.0F;
    this.f_107229_ = 1.0F;
  }

  @Override
  public void m_5989_() {
    super.m_5989_();
    // Runs after the base tick so the alpha is computed from the age that tick has just advanced.
    this.fadeOut();
  }

  // Alpha falls linearly from 1 to 0 over the particle's lifetime
  private void fadeOut() {
    // With a lifetime of 200, age 50 gives 1 - 50/200 = 0.75, and age 200 gives 0.
    this.f_107230_ = -(1.0F / this.f_107225_) * this.f_107224_ + 1.0F;
  }

  @Override
  public ParticleRenderType m_7556_() {
    return ParticleRenderType.f_107431_;
  }

  @OnlyIn(Dist.CLIENT)
  public static class Provider implements ParticleProvider<SimpleParticleType> {

    private final SpriteSet sprites;

    public Provider(SpriteSet spriteSet) {
      this.sprites = spriteSet;
    }

    @Override
    public Particle m_6966_(SimpleParticleType particleType, ClientLevel level, double x, double y, double z, double vx, double vy, double vz) {
      return new FancySmoke(level, x, y, z, this.sprites, vx, vy, vz);
    }
  }
}
