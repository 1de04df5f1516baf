// Stand-in of Minecraft's LivingEntity for the console host: hands, effects and a mob type.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.host.ConsoleHost;

/**
 * addEffect replaces any effect of the same kind and always returns true, whereas Minecraft's
 * merges with the running effect and returns false when the entity cannot take it.
 */
public class LivingEntity extends Entity {
    private final String name;
    private final MobType mobType;
    private ItemStack mainHand = ItemStack.f_41583_;
    private ItemStack offHand = ItemStack.f_41583_;
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();

    public LivingEntity(Level level, UUID uuid, String name, MobType mobType) {
        super(level, uuid);
        this.name = name;
        this.mobType = mobType;
    }

    public String getName() { return name; }

    /** main hand item */
    public ItemStack m_21205_() { return mainHand; }

    /** off hand item */
    public ItemStack m_21206_() { return offHand; }

    public ItemStack getItemInHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? mainHand : offHand; }

    /** setItemInHand */
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) mainHand = stack;
        else offHand = stack;
    }

    /** broadcastBreakEvent */
    public void m_21190_(InteractionHand hand) { ConsoleHost.print(name, "item broke in " + hand); }

    /** addEffect */
    public boolean m_7292_(MobEffectInstance effect) {
        effects.put(effect.getEffect(), effect);
        ConsoleHost.print(name, "effect " + effect);
        return true;
    }

    public Map<MobEffect, MobEffectInstance> getActiveEffects() { return effects; }

    /** getMobType */
    public MobType m_6336_() { return mobType; }

    /** One tick: effects count down and end. */
    public void tick() { effects.values().removeIf(effect -> !effect.tick()); }
}
