// Stand-in of Minecraft's SoundSource for the console host.
package net.minecraft.sounds;

public enum SoundSource {
    PLAYERS
}
