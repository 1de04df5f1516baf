// Stand-in of Minecraft's DamageSource for the console host: who dealt the damage.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Entity attacker;

    public DamageSource(Entity attacker) { this.attacker = attacker; }

    /** getEntity: the attacker */
    public Entity m_7639_() { return attacker; }
}
