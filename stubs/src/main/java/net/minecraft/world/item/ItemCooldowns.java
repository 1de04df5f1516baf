// Stand-in of Minecraft's ItemCooldowns for the console host: ticks left per item type.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.host.ConsoleHost;

public class ItemCooldowns {
    private final Map<Item, Integer> cooldowns = new HashMap<>();
    private final String owner;

    public ItemCooldowns(String owner) { this.owner = owner; }

    /** addCooldown */
    public void m_41524_(Item item, int ticks) {
        cooldowns.put(item, ticks);
        // Printing each new cooldown to the console is this stub's own; Minecraft's ItemCooldowns
        // prints nothing.
        ConsoleHost.print(owner, "cooldown " + ConsoleHost.name(item) + " " + ticks + " ticks");
    }

    public boolean isOnCooldown(Item item) { return cooldowns.containsKey(item); }

    public void tick() {
        cooldowns.replaceAll((item, ticks) -> ticks - 1);
        cooldowns.values().removeIf(ticks -> ticks <= 0);
    }
}
