// Stand-in of Minecraft's SoundEvents for the console host: the vanilla sounds the mod plays, named by their fields.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_11907_ = new SoundEvent("f_11907_");
    public static final SoundEvent f_12472_ = new SoundEvent("f_12472_");
    public static final SoundEvent f_11998_ = new SoundEvent("f_11998_");
    public static final SoundEvent f_12275_ = new SoundEvent("f_12275_");
    public static final SoundEvent f_11887_ = new SoundEvent("f_11887_");
    public static final SoundEvent f_12556_ = new SoundEvent("f_12556_");
    public static final SoundEvent f_11942_ = new SoundEvent("f_11942_");
    public static final SoundEvent f_12496_ = new SoundEvent("f_12496_");
}
