// Stand-in of Minecraft's MobEffect for the console host.
package net.minecraft.world.effect;

public record MobEffect(String name) {
    @Override
    public String toString() { return name; }
}
