// Stand-in of Minecraft's SoundEvent for the console host.
package net.minecraft.sounds;

public record SoundEvent(String name) {
    @Override
    public String toString() { return name; }
}
