/*
 * Plain Item subclass: the constructor forwards its properties and nothing is overridden.
 */
package me.pixel.ikanoraddons.items.coins;

import net.minecraft.world.item.Item;

public class silverCoin_normal extends Item {
    public silverCoin_normal(Properties pProperties) {
        super(pProperties);
    }
}
