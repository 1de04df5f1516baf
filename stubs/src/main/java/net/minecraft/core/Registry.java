// Stand-in of Minecraft's Registry for the console host: entries by id, in the order they were registered.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private static final Map<ResourceKey<?>, Registry<?>> REGISTRIES = new LinkedHashMap<>();
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();
    public final ResourceKey<Registry<T>> key;

    public Registry(String name) {
        this.key = new ResourceKey<>(new ResourceLocation("root"), new ResourceLocation(name));
        REGISTRIES.put(key, this);
    }

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> byKey(ResourceKey<? extends Registry<T>> key) {
        return (Registry<T>) REGISTRIES.get(key);
    }

    public static void clearAll() { REGISTRIES.values().forEach(registry -> registry.entries.clear()); }

    /**
     * A duplicate id silently replaces the old entry here, while Minecraft's registry rejects a
     * duplicate key and freezes after loading.
     */
    public void register(ResourceLocation id, T value) { entries.put(id, value); }

    /** containsKey */
    public boolean m_7804_(ResourceLocation id) { return entries.containsKey(id); }

    /** get */
    public T m_7745_(ResourceLocation id) { return entries.get(id); }

    public ResourceLocation getKey(T value) {
        return entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    public Map<ResourceLocation, T> entries() { return entries; }
}
