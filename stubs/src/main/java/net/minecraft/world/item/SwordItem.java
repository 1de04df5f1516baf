// Stand-in of Minecraft's SwordItem for the console host: a weapon with its tier's durability and damage.
package net.minecraft.world.item;

public class SwordItem extends Item {
    private final float attackDamage;

    public SwordItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(properties.m_41503_(tier.getUses()));
        this.attackDamage = attackDamage + tier.getAttackDamageBonus();
    }

    public float getDamage() { return attackDamage; }
}
