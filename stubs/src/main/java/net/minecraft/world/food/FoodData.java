// Stand-in of Minecraft's FoodData for the console host: food level and saturation.
package net.minecraft.world.food;

import net.minecraftforge.host.ConsoleHost;

public class FoodData {
    private final String owner;
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;

    public FoodData(String owner) { this.owner = owner; }

    /** eat */
    public void m_38707_(int food, float saturationModifier) {
        foodLevel = Math.min(food + foodLevel, 20);
        saturationLevel = Math.min(saturationLevel + food * saturationModifier * 2.0F, foodLevel);
        ConsoleHost.print(owner, "food " + foodLevel + " saturation " + saturationLevel);
    }
}
