// Stand-in of Minecraft's SwordItem for the console host: a weapon with its tier's durability.
package net.minecraft.world.item;

public class SwordItem extends Item {
    public SwordItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(properties.m_41503_(tier.getUses()));
    }
}
