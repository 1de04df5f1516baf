/*
 * Handles server-side player events that drive two item interactions and an area feature.
 * Right-click events work on item stack tags: a magnifying glass marks a smithing stone "refined"
 * once and plays effects chosen by its "level", and a pipe moves through "filled", "weed" and
 * "lit" values as it is filled, lit and smoked. Each player tick can emit pipe particles and
 * redraw a zone action bar. On respawn, the zone stored for the player's death can move the
 * player. The handlers share no state of their own beyond item tags and the static
 * Ikanoraddons.zoneManager.
 */
package me.pixel.ikanoraddons.events;

import java.util.UUID;

import me.pixel.ikanoraddons.Ikanoraddons;
import me.pixel.ikanoraddons.items.magnifying_glass.magnifyingGlass;
import me.pixel.ikanoraddons.items.pipe.Igniter;
import me.pixel.ikanoraddons.items.pipe.Pipe;
import me.pixel.ikanoraddons.items.pipe.PipeWeed;
import me.pixel.ikanoraddons.items.smithing_stones.smithingStone;
import me.pixel.ikanoraddons.util.ChatUtils;
import me.pixel.ikanoraddons.util.ParticleSpawning;
import me.pixel.ikanoraddons.zones.ActionZone;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ikanoraddons")
public class PlayerEvents {

    /**
     * Splits by hand. The main-hand branch handles the glass-and-stone pair and the
     * igniter-and-pipe pair. The off-hand branch handles the pipe on its own: smoking it, filling
     * it or reporting why it cannot be used.
     */
    @SubscribeEvent
    public static void onRightClick(PlayerInteractEvent.RightClickItem event){
        // Every effect call below casts the level to ServerLevel, so this guard must only let
        // server levels through.
        if (!event.getEntity().m_9236_().m_5776_()){
            InteractionHand hand = event.getHand();
            Player player = event.getEntity();
            Level level = event.getLevel();
            if (hand == InteractionHand.MAIN_HAND) {
                if (player.m_21205_().m_41720_() instanceof magnifyingGlass &&
                        player.m_21206_().m_41720_() instanceof smithingStone){
                    ItemStack item = player.m_21206_();
                    CompoundTag nbt = item.m_41783_();
                    // A stone with no tag is left alone; no tag is created for it.
                    if (nbt == null) return;
                    // The "refined" mark is written before the switch, so each stone is refined at
                    // most once. A "level" outside 1 to 5 matches no case, yet still leaves the
                    // stone marked refined with no sound or particles.
                    if (nbt.m_128451_("refined") == 1) return;
                    nbt.m_128405_("refined",1);
                    // Effects grow with the level: the first particle burst has 5, 7, 10, 14 and
                    // 18 particles for levels 1 to 5. Level 4 plays at volume 2f, and only level 5
                    // adds a third burst.
                    switch (nbt.m_128451_("level")){
                        case 1 -> {
                            level.m_5594_(null, player.m_20097_() , SoundEvents.f_11998_, SoundSource.PLAYERS, 1f, 0.5f);
                            ((ServerLevel)level).m_8767_(ParticleTypes.f_123767_, player.m_20185_(), player.m_20186_()+1D, player.m_20189_(), 5, 0D, 0D, 0D, 0.10D);
                            ((ServerLevel)level).m_8767_(ParticleTypes.f_123810_, player.m_20185_(), player.m_20186_()+1D, player.m_20189_(), 7, 0D, 0D, 0D, 0.075D);
                        }
                        case 2 -> {
                            level.m_5594_(null, player.m_20097_() , SoundEvents.f_11998_, SoundSource.PLAYERS, 1f, 1f);
                            ((ServerLevel)level).m_8767_(ParticleTypes.f_123767_, player.m_20185_(), player.m_20186_()+1D, player.m_20189_(), 7, 0D, 0D, 0D, 0.10D);
                            ((ServerLevel)level).m_8767_(ParticleTypes.f_123810_, player.m_20185_(), player.m_20186_()+1D, player.m_20189_(), 7, 0D, 0D, 0D, 0.075D);
                        }
                        case 3 -> {
                            level.m_5594_(null, player.m_20097_() , SoundEvents.f_12275_, SoundSource.PLAYERS, 1f, 1f);
                            ((ServerLevel)level).m_8767_(ParticleTypes.f_123767_, player.m_20185_(), player.m_20186_()+1D, player.m_20189_(), 10, 0D, 0D, 0D, 0.10D);
                            ((ServerLevel)level).m_8767_(ParticleTypes.f_123810_, player.m_20185_(), player.m_20186_()+1D, player.m_20189_(), 7, 0D, 0D, 0D, 0.075D);
                        }
                        case 4 -> {
                            level.m_5594_(null, player.m_20097_() , SoundEvents.f_11887_, SoundSource.PLAYERS, 2f, 1f);
                            ((ServerLevel)level).m_8767_(ParticleTypes.f_123767_, player.m_20185_(), player.m_20186_()+1D, player.m_20189_(), 14, 0D, 0D, 0D, 0.10D);
                            ((ServerLevel)level).m_8767_(ParticleTypes.f_123810_, player.m_20185_(), player.m_20186_()+1D, player.m_20189_(), 7, 0D, 0D, 0D, 0.075D);
                        }
                        case 5 -> {
                            level.m_5594_(null, player.m_20097_() , SoundEvents.f_12556_, SoundSource.PLAYERS, 1f, 1f);
                            ((ServerLevel)level).m_8767_(ParticleTypes.f_123767_, player.m_20185_(), player.m_20186_()+1D, player.m_20189_(), 18, 0D, 0D, 0D, 0.10D);
                            ((ServerLevel)level).m_8767_(ParticleTypes.f_123810_, player.m_20185_(), player.m_20186_()+1D, player.m_20189_(), 7, 0D, 0D, 0D, 0.075D);
                            ((ServerLevel)level).m_8767_(ParticleTypes.f_123784_, player.m_20185_(), player.m_20186_()+1D, player.m_20189_(), 7, 0D, 0D, 0D, 0.075D);
                        }
                    }
                }
                // This is a separate if, not an else, so it is checked even after the stone branch
                // has run.
                if (player.m_21205_().m_41720_() instanceof Igniter && (player.m_21206_().m_41720_() instanceof Pipe)){
                    ItemStack pipe = player.m_21206_();
                    // A pipe without a tag gets an empty one here and reads as unfilled; the same
                    // tag holds "lit" and "weed".
                    if (pipe.m_41784_().m_128451_("filled") == 0) {
                        // An unfilled pipe is reported and the method returns before "lit" is
                        // touched.
                        player.m_5661_(Component.m_237113_("Pfeife hat kein Kraut zum Rauchen!").m_130940_(ChatFormatting.DARK_RED), true);
                        return;
                    }
                    // Only the change from 0 to 1 plays the sound, so using the igniter on a lit
                    // pipe does nothing.
                    if(pipe.m_41783_().m_128451_("lit") == 0) {
                        pipe.m_41783_().m_128405_("lit", 1);
                        level.m_5594_(null, player.m_20183_(), SoundEvents.f_11942_, SoundSource.PLAYERS, 0.5f, 0.5f);
                    }
                }
            } else if (hand == InteractionHand.OFF_HAND) {
                ItemStack stack = player.m_21206_();
                if (player.m_21206_().m_41720_() instanceof Pipe pipe) {
                    if(pipe.isLit(stack)){
                        // "weed" holds the PipeWeed "type" copied in at filling time. Type 2 calls
                        // m_38707_(1, 0.3f) and type 3 adds a 140-tick effect with amplifier 0.
                        // Any other value gives no effect, but the pipe is still worn down.
                        switch (stack.m_41783_().m_128451_("weed")){
                            case 2 -> player.m_36324_().m_38707_(1,0.3f);
                            case 3 -> player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 140, 0, false, false));
                        }
                        // Each use costs 2 damage. With m_41776_() of 10 and m_41773_() of 8, 10 -
                        // (8 + 2) = 0, so the slot is set to ItemStack.f_41583_ and the "used up"
                        // message is sent. At a damage of 6 the result is 2, and the stack takes 2
                        // damage instead.
                        if (stack.m_41776_() - (stack.m_41773_() + 2) <= 0) {
                            player.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);
                            player.m_5661_(Component.m_237113_("Das Kraut ist verbraucht!").m_130940_(ChatFormatting.GRAY), true);
                        }
                        else stack.m_41622_(2, player, (p) -> {
                            p.m_21190_(InteractionHand.OFF_HAND);
                        });
                        // Whichever path emptied the slot, a new SMOKING_PIPE with damage 0 and
                        // "filled", "lit" and "weed" all set to 0 is placed there. A used-up pipe
                        // therefore comes back empty and must be filled and lit again.
                        if (player.m_21206_().m_41619_()){
                            ItemStack newStack = new ItemStack(Ikanoraddons.SMOKING_PIPE.get());
                            newStack.m_41721_(0);
                            newStack.m_41784_().m_128405_("filled", 0);
                            newStack.m_41784_().m_128405_("lit", 0);
                            newStack.m_41784_().m_128405_("weed", 0);
                            player.m_21008_(InteractionHand.OFF_HAND, newStack);
                        }
                        // Uses the item of stack, which was read before any replacement, so the
                        // 100 applies to the pipe that was just used.
                        player.m_36335_().m_41524_(stack.m_41720_(), 100);
                        ParticleSpawning.spawnPipeSmoke((ServerLevel) level, player);
                    }
                    else{
                        // Filling path: the pipe is not lit and the other hand holds PipeWeed.
                        if(player.m_21205_().m_41720_() instanceof PipeWeed){
                            ItemStack weed = player.m_21205_();
                            if (player.m_21206_().m_41720_() instanceof Pipe) {
                                ItemStack pipeStack = player.m_21206_();
                                // A pipe already filled is left as it is and no weed is used.
                                // Otherwise one weed is taken and its "type" becomes the pipe's
                                // "weed". A weed stack with no tag would fail on the "type" read.
                                if (pipeStack.m_41784_().m_128451_("filled") != 1) {
                                    pipeStack.m_41783_().m_128405_("filled",1);
                                    pipeStack.m_41783_().m_128405_("weed", weed.m_41783_().m_128451_("type"));
                                    weed.m_41774_(1);
                                }
                            }
                        } else if (!(player.m_21205_().m_41720_() instanceof Igniter) &&
                                !(player.m_21206_().m_41720_() instanceof PipeWeed)) {
                            // An unfilled pipe reports that it is empty. A filled but unlit one
                            // asks to be lit first. The m_41783_ read after it is not null because
                            // m_41784_ has just made the tag.
                            if (player.m_21206_().m_41784_().m_128451_("filled") != 1)
                                player.m_5661_(Component.m_237113_("Deine Pfeife ist leer!").m_130940_(ChatFormatting.GRAY), true);
                            else if (player.m_21206_().m_41783_().m_128451_("filled") == 1)
                                player.m_5661_(Component.m_237113_("Zünde die Pfeife erst an!").m_130940_(ChatFormatting.GRAY), true);
                        }
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Player ticks fire in a start and an end phase. Returning on every phase except END makes
        // the rest run once per tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        
        // Both checks are needed: the side check limits this to the server, and the pattern check
        // gives the ServerPlayer that the level and zone calls use.
        if (event.side == LogicalSide.SERVER) {
            if (event.player instanceof ServerPlayer serverPlayer) {
                ItemStack item = serverPlayer.m_21206_();
                ServerLevel level = serverPlayer.m_284548_();
                //Pipe-Smoke if lit
                if (!item.m_41619_() && item.m_41720_() instanceof Pipe pipe) {
                    // Timing comes from the level's tick count modulo 50, so every lit pipe in one
                    // level puffs on the same tick, once per 50 ticks.
                    if (pipe.isLit(item) && level.m_46467_() % 50 == 0) {
                        ParticleSpawning.spawnPipeAmbient(level, serverPlayer);
                    }
                }
                //zone-actionbar
                ActionZone zone = Ikanoraddons.zoneManager.playerInZone(serverPlayer, serverPlayer.m_20097_());

                // The bar is sent again every tick, so it stays up while the player is inside a
                // persistent zone. The title falls back to DARK_GRAY when the zone has no
                // actionbarColor.
                if (zone != null && zone.bAreaActionbarPersistent) {
                    ChatUtils.sendActionBar(serverPlayer, Component.m_237113_("✦ ").m_130940_(zone.actionbarPrefix)
                            .m_7220_(Component.m_237113_(Ikanoraddons.zoneManager.playerInZone(serverPlayer, serverPlayer.m_20097_()).ActionbarTitle)
                                    .m_130940_(zone.actionbarColor != null ? zone.actionbarColor : ChatFormatting.DARK_GRAY)));
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event){
        // Only server players have a stored death zone to act on.
        if(!(event.getEntity() instanceof ServerPlayer player)){ return; }
        UUID uuid = player.m_36316_().getId();
        // The lookup uses the profile UUID. A null result leaves the respawn as it is, with no
        // message and no move.
        if (Ikanoraddons.zoneManager.getPlayerDeathZone(uuid) != null){
            ActionZone zone = Ikanoraddons.zoneManager.getPlayerDeathZone(uuid);
            // Sends the zone's toString text to the player in dark gray.
            player.m_213846_( Component.m_237113_(zone.toString()).m_130940_(ChatFormatting.DARK_GRAY));
            // Adds 0.5 to the block's x and z to place the player at the block centre, keeps y as
            // it is, and passes the player's own m_146908_ and m_146909_ values unchanged.
            if (zone.bUseAreaSpawnPoint)
                player.m_8999_(player.m_284548_(),  zone.respawnPoint.m_123341_() + 0.5D , zone.respawnPoint.m_123342_(), zone.respawnPoint.m_123343_() + 0.5D , player.m_146908_(), player.m_146909_() );
        }
    }
}
