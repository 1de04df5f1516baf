// Stand-in of Minecraft's MobEffects for the console host: the effects the mod gives.
package net.minecraft.world.effect;

public class MobEffects {
    /** poison */
    public static final MobEffect f_19614_ = new MobEffect("poison");
    /** speed */
    public static final MobEffect f_19596_ = new MobEffect("speed");
}
