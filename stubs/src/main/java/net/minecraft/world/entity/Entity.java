// Stand-in of Minecraft's Entity for the console host: a position, a rotation, fire and frost.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Eye position is always 1.62 above the feet, whatever the entity, where Minecraft uses each
 * entity's own eye height; setSecondsOnFire skips the fire-protection reduction Minecraft applies
 * to living entities.
 */
public class Entity {
    protected Level level;
    private final UUID uuid;
    private double x, y, z;
    private float yRot, xRot;
    private int remainingFireTicks;
    private int ticksFrozen;

    public Entity(Level level, UUID uuid) {
        this.level = level;
        this.uuid = uuid;
    }

    /** level */
    public Level m_9236_() { return level; }

    /** getUUID */
    public UUID m_20148_() { return uuid; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** getX */
    public double m_20185_() { return x; }

    /** getY */
    public double m_20186_() { return y; }

    /** getZ */
    public double m_20189_() { return z; }

    /** blockPosition */
    public BlockPos m_20183_() { return BlockPos.containing(x, y, z); }

    /** getOnPos: the block under the feet */
    public BlockPos m_20097_() { return BlockPos.containing(x, y - 0.2, z); }

    /** getLookAngle */
    public Vec3 m_20154_() {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    /** getEyePosition */
    public Vec3 m_146892_() { return new Vec3(x, y + 1.62, z); }

    /** getYRot */
    public float m_146908_() { return yRot; }

    /** getXRot */
    public float m_146909_() { return xRot; }

    /** setSecondsOnFire */
    public void m_20254_(int seconds) { remainingFireTicks = Math.max(remainingFireTicks, seconds * 20); }

    public int getRemainingFireTicks() { return remainingFireTicks; }

    /** getTicksFrozen */
    public int m_146891_() { return ticksFrozen; }

    /** setTicksFrozen */
    public void m_146917_(int ticks) { ticksFrozen = ticks; }
}
