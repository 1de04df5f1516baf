/*
 * Forge event handlers for a sword upgrade system stored as integer tags on item stacks, plus a
 * death hook. At the anvil, a smithing stone raises a sword's "smithing_stone" value by one step,
 * and a whet blade copies its "affinity" value into "affinity_level". The repair handler spawns
 * particles when such an output is taken. The damage handler reads the same two tags from the
 * attacking player's held stack to change the damage and apply side effects, and ItemEvents reads
 * them to show the bonus. A dying server player is handed to the zone manager.
 */
package me.pixel.ikanoraddons.events;

import com.mojang.logging.LogUtils;

import me.pixel.ikanoraddons.Ikanoraddons;
import me.pixel.ikanoraddons.items.smithing_stones.smithingStone;
import me.pixel.ikanoraddons.items.whet_blades.WhetBlade;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.AnvilRepairEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;

// You can use EventBusSubscriber to automatically register all static methods in the class annotated with @SubscribeEvent
@Mod.EventBusSubscriber(modid = "ikanoraddons")
public class GameEvents {
    private static final Logger LOGGER = LogUtils.getLogger();

    @SubscribeEvent
    public static void onAnvilUpdate(AnvilUpdateEvent event) {
        ItemStack left = event.getLeft();
        ItemStack right = event.getRight();

        float bonus_damage = 0.0f;

        if (left.m_41720_() instanceof SwordItem && right.m_41720_() instanceof smithingStone) {

            smithingStone smithingStone = (smithingStone) right.m_41720_();
            // Upgrades must be applied in order: a stone is accepted only when its level is
            // exactly one above the sword's current value, with a missing key reading as 0. So a
            // level 1 stone fits a fresh sword, and a level 3 stone fits only a sword already at
            // 2.
            boolean correct_upgrade_step = smithingStone.getLevel(right) == left.m_41784_().m_128451_("smithing_stone") + 1;
            if (correct_upgrade_step) {
                // The upgrade is written to a copy of the left stack, and that copy becomes the
                // anvil output.
                ItemStack output = left.m_41777_();
                if (smithingStone.getLevel(right) == left.m_41783_().m_128451_("smithing_stone") + 1){
                    output.m_41784_().m_128405_("smithing_stone", left.m_41783_().m_128451_("smithing_stone") + 1);
                }

                // Cost and bonus follow the stone's own "level" value: level 3 gives cost 4 and
                // +1.5, and level 5 gives cost 7 and +3.0. Any other level leaves the cost as the
                // event had it and the bonus at 0.
                switch (right.m_41783_().m_128451_("level")){
                    case 1:
                        event.setCost(2);
                        bonus_damage = 0.5f;
                        break;
                    case 2:
                        event.setCost(3);
                        bonus_damage = 1.0f;
                        break;
                    case 3:
                        event.setCost(4);
                        bonus_damage = 1.5f;
                        break;
                    case 4:
                        event.setCost(5);
                        bonus_damage = 2.0f;
                        break;
                    case 5:
                        event.setCost(7);
                        bonus_damage = 3.0f;
                        break;
                }

                output.m_41651_(event.getPlayer(), TooltipFlag.f_256730_).add(Component.m_237113_("+ " + bonus_damage + "Attack Damage").m_130940_(ChatFormatting.BLUE));
                event.setOutput(output);
                // One stone is consumed per upgrade.
                event.setMaterialCost(1);
            }
        }

        //handle affinity stones
        if (left.m_41720_() instanceof SwordItem && right.m_41720_() instanceof WhetBlade) {

            CompoundTag tag = left.m_41784_();
            ItemStack output = left.m_41777_();
            // A sword that already carries an affinity key ends the handler with no output from
            // this branch, so each sword takes a single whet blade.
            if (tag.m_128441_("affinity_level")) { return; }

            tag = output.m_41784_();
            // The output's affinity_level is copied from the blade's "affinity" value; a value of
            // 0 gives a sword that the damage and tooltip code treat as having no affinity, since
            // they test for a value above 0.
            tag.m_128405_("affinity_level", right.m_41783_().m_128451_("affinity"));
            event.setCost(3);
            event.setOutput(output);
            event.setMaterialCost(1);
        }
    }

    @SubscribeEvent
    public static void onAnvilRepair(AnvilRepairEvent event) {
        Player player = event.getEntity();
        Level level = player.m_9236_();

        // Particles are sent through ServerLevel, so this branch must only run where the level is
        // a ServerLevel.
        if (!player.m_9236_().m_5776_()) {
            // Fires for outputs with no tag at all or with a positive smithing_stone value; the
            // left side of the OR also keeps the tag read from running on a stack without a tag.
            if (!event.getOutput().m_41782_() || event.getOutput().m_41783_().m_128451_("smithing_stone") > 0){
                ((ServerLevel)level).m_8767_(ParticleTypes.f_123767_, player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(), 10, 0,0,0,0.1);
                ((ServerLevel)level).m_8767_(ParticleTypes.f_123810_, player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(), 7, 0,0,0,0.075);
            }
        }
    }

    @SubscribeEvent
    public void onLivingDamage(LivingDamageEvent event) {
        float dmg = event.getAmount();
        DamageSource source = event.getSource();

        if (source.m_7639_() instanceof Player player) {
            ItemStack sword = player.m_21205_();

            if (sword.m_41782_()) {
                CompoundTag nbt = sword.m_41783_();

                if (nbt.m_128451_("smithing_stone") > 0) {
                    // Levels 1 to 4 add 0.5 per level (level 4 gives +2.0), and anything above
                    // adds a flat 3, matching the bonuses shown at the anvil and in the tooltip.
                    if (nbt.m_128457_("smithing_stone") <= 4f){
                        System.out.println("Old damgage: " + dmg);
                        dmg = dmg + nbt.m_128451_("smithing_stone") * 0.5f;
                        System.out.println("Adjusted damage: " + dmg);
                    } else {
                        System.out.println("Old damgage: " + dmg);
                        dmg = dmg + 3f;
                        System.out.println("Adjusted damage: " + dmg);
                    }
                }

                if(nbt.m_128451_("affinity_level") > 0) {
                    // Affinities 1 to 3 each apply a side effect to the hit entity and cost 1
                    // damage. Affinity 4 instead adds 3 against one mob type and subtracts 1
                    // against all others. Example: a sword at smithing level 2 with affinity 1,
                    // hitting for 6, ends at 6 + 1.0 - 1 = 6.0.
                    if(nbt.m_128451_("affinity_level") == 1) {
                        event.getEntity().m_20254_(2);
                        dmg = dmg - 1f;
                    }

                    if(nbt.m_128451_("affinity_level") == 2) {
                        // The effect lasts 60 ticks at amplifier 0.
                        event.getEntity().m_7292_(new MobEffectInstance(MobEffects.f_19614_, 60, 0));
                        dmg = dmg - 1f;
                    }

                    if(nbt.m_128451_("affinity_level") == 3) {
                        // Adds 80 to the entity's current value instead of setting it, so repeated
                        // hits accumulate.
                        event.getEntity().m_146917_(event.getEntity().m_146891_() + 80);
                        dmg = dmg - 1f;
                    }

                    if(nbt.m_128451_("affinity_level") == 4) {
                        if(event.getEntity().m_6336_() == MobType.f_21641_) { dmg = dmg + 3f;
                        }
                        else {
                            dmg = dmg - 1f;
                        }
                    }
                }
            }

            // Written back even when neither tag matched, which leaves the amount unchanged in
            // that case.
            event.setAmount(dmg);
        }
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof ServerPlayer player){
            // The zone manager receives a value taken from the player, not the player object
            // itself.
            Ikanoraddons.zoneManager.addPlayerDeathZone(player.m_20148_());
        }
    }

}
