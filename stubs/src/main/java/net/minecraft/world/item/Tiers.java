// Stand-in of Minecraft's Tiers for the console host: the tiers the mod's swords use.
package net.minecraft.world.item;

public enum Tiers implements Tier {
    IRON(250), DIAMOND(1561);

    private final int uses;

    Tiers(int uses) { this.uses = uses; }

    public int getUses() { return uses; }
}
