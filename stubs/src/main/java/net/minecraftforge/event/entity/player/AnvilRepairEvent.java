// Stand-in of Forge's AnvilRepairEvent for the console host: a player takes an anvil's output.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class AnvilRepairEvent extends PlayerEvent {
    private final ItemStack left;
    private final ItemStack output;

    public AnvilRepairEvent(Player player, ItemStack left, ItemStack right, ItemStack output) {
        super(player);
        this.left = left;
        this.output = output;
    }

    public ItemStack getLeft() { return left; }

    public ItemStack getOutput() { return output; }
}
