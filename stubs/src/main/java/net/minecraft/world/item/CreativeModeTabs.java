// Stand-in of Minecraft's CreativeModeTabs for the console host.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    /** a vanilla tab's key */
    public static final ResourceKey<CreativeModeTab> f_256797_ = new ResourceKey<>(BuiltInRegistries.CREATIVE_MODE_TAB.key.location(), new ResourceLocation("spawn_eggs"));
}
