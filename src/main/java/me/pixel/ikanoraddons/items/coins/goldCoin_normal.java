/*
 * Item subclass that only forwards its properties to Item, with no overrides.
 */
package me.pixel.ikanoraddons.items.coins;

import net.minecraft.world.item.Item;

public class goldCoin_normal extends Item {
    public goldCoin_normal(Properties pProperties) {
        super(pProperties);
    }
}
