// Stand-in of Minecraft's ResourceKey for the console host: names a registry, or an entry of one.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation registry, ResourceLocation location) {
}
