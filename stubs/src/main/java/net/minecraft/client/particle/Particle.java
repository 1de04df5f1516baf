// Stand-in of Minecraft's Particle for the console host: moves, ages and is removed past its lifetime.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;

public abstract class Particle {
    protected final ClientLevel level;
    protected double x, y, z;
    /** velocity */
    protected double f_107215_, f_107216_, f_107217_;
    /** random */
    protected final RandomSource f_107223_ = new RandomSource();
    /** age */
    protected int f_107224_;
    /** lifetime */
    protected int f_107225_;
    /** gravity */
    protected float f_107226_;
    /** friction */
    protected float f_172258_ = 0.98F;
    /** red, green, blue, alpha */
    protected float f_107227_ = 1.0F, f_107228_ = 1.0F, f_107229_ = 1.0F, f_107230_ = 1.0F;
    private boolean removed;

    protected Particle(ClientLevel level, double x, double y, double z, double vx, double vy, double vz) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
        this.f_107215_ = vx + (f_107223_.m_188501_() * 2.0 - 1.0) * 0.4;
        this.f_107216_ = vy + (f_107223_.m_188501_() * 2.0 - 1.0) * 0.4;
        this.f_107217_ = vz + (f_107223_.m_188501_() * 2.0 - 1.0) * 0.4;
        this.f_107225_ = (int) (4.0F / (f_107223_.m_188501_() * 0.9F + 0.1F));
    }

    /** tick: the age grows; past the lifetime the particle is removed */
    public void m_5989_() {
        if (f_107224_++ >= f_107225_) {
            removed = true;
            return;
        }
        f_107216_ -= 0.04 * f_107226_;
        x += f_107215_;
        y += f_107216_;
        z += f_107217_;
        f_107215_ *= f_172258_;
        f_107216_ *= f_172258_;
        f_107217_ *= f_172258_;
    }

    /** getRenderType */
    public abstract ParticleRenderType m_7556_();

    public boolean isAlive() { return !removed; }

    public int getLifetime() { return f_107225_; }

    public int getAge() { return f_107224_; }

    public float getAlpha() { return f_107230_; }
}
