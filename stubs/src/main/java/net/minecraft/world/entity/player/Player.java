// Stand-in of Minecraft's Player for the console host: a profile, messages, food and cooldowns.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.level.Level;
import net.minecraftforge.host.ConsoleHost;

/**
 * tick counts effects and cooldowns down but leaves food alone, so hunger and saturation never
 * drop here, unlike Minecraft's player.
 */
public class Player extends LivingEntity {
    private final GameProfile profile;
    private final FoodData foodData;
    private final ItemCooldowns cooldowns;

    public Player(Level level, GameProfile profile) {
        super(level, profile.getId(), profile.getName(), MobType.UNDEFINED);
        this.profile = profile;
        this.foodData = new FoodData(profile.getName());
        this.cooldowns = new ItemCooldowns(profile.getName());
    }

    /** displayClientMessage: in the chat, or on the action bar */
    public void m_5661_(Component message, boolean actionBar) {
        ConsoleHost.print(getName(), (actionBar ? "action bar: " : "chat: ") + ((MutableComponent) message).describe());
    }

    /** sendSystemMessage */
    public void m_213846_(Component message) { ConsoleHost.print(getName(), "system: " + ((MutableComponent) message).describe()); }

    /** getGameProfile */
    public GameProfile m_36316_() { return profile; }

    /** getFoodData */
    public FoodData m_36324_() { return foodData; }

    /** getCooldowns */
    public ItemCooldowns m_36335_() { return cooldowns; }

    @Override
    public void tick() {
        super.tick();
        cooldowns.tick();
    }
}
