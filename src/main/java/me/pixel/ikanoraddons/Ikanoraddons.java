/*
 * Sets the mod up: declares its items and two creative tabs through deferred registers, attaches
 * those registers and the particle registry to the mod event bus in the constructor, and puts
 * three event handler objects plus this instance on the Forge bus. Several items carry integer tag
 * values (level, refined, affinity, type) that the tabs write into prebuilt stacks and that client
 * item properties read back, so both sides must use the same key names. Common setup loads the
 * item class config, server start creates the shared zoneManager, and the nested client class
 * registers the item properties and the smoke particle provider.
 */
package me.pixel.ikanoraddons;

import com.mojang.logging.LogUtils;

import me.pixel.ikanoraddons.config.ItemClassConfig;
import me.pixel.ikanoraddons.events.GameEvents;
import me.pixel.ikanoraddons.events.ItemEvents;
import me.pixel.ikanoraddons.events.PlayerEvents;
import me.pixel.ikanoraddons.items.coins.bronzeCoin_normal;
import me.pixel.ikanoraddons.items.coins.goldCoin_normal;
import me.pixel.ikanoraddons.items.coins.silverCoin_normal;
import me.pixel.ikanoraddons.items.magnifying_glass.magnifyingGlass;
import me.pixel.ikanoraddons.items.pipe.Igniter;
import me.pixel.ikanoraddons.items.pipe.Pipe;
import me.pixel.ikanoraddons.items.pipe.PipeWeed;
import me.pixel.ikanoraddons.items.smithing_stones.smithingStone;
import me.pixel.ikanoraddons.items.weapons.BrokenHarbinger;
import me.pixel.ikanoraddons.items.weapons.CoralLance;
import me.pixel.ikanoraddons.items.weapons.Harbinger;
import me.pixel.ikanoraddons.items.weapons.HolyKatana;
import me.pixel.ikanoraddons.items.weapons.WoodenStaff;
import me.pixel.ikanoraddons.items.weapons.pathfinder;
import me.pixel.ikanoraddons.items.whet_blades.WhetBlade;
import me.pixel.ikanoraddons.particle.ModParticles;
import me.pixel.ikanoraddons.particle.fancy_smoke.FancySmoke;
import me.pixel.ikanoraddons.zones.ZoneManager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

/**
 * Entry point the loader constructs once; the MODID value in the annotation must match the id
 * passed to both deferred registers.
 */
@Mod(Ikanoraddons.MODID)
public class Ikanoraddons {
    // Define mod id in a common place for everything to reference
    public static final String MODID = "ikanoraddons";
    // Directly reference a slf4j logger
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Shared zone state for the running server. It stays null until onServerStarting runs, and
     * each later server start replaces it, so callers must not cache it across worlds.
     */
    public static ZoneManager zoneManager;

    //Items
    public static final DeferredRegister<Item> ITEMS =
        DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    //Tabs
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, MODID);

    //Statement of Items
    public static final RegistryObject<Item> DAGGER_PATHFINDER = ITEMS.register("pathfinder",
            pathfinder::new);

    /**
     * The three coin items differ only in class and id; each gets a fresh Properties object with
     * no extra settings.
     */
    public static final RegistryObject<Item> NORMAL_COIN_GOLD
            = ITEMS.register("gold_coin", () ->new goldCoin_normal(new Item.Properties()));
    public static final RegistryObject<Item> NORMAL_COIN_SILVER
            = ITEMS.register("silver_coin", () -> new silverCoin_normal(new Item.Properties()));
    public static final RegistryObject<Item> NORMAL_COIN_BRONZE
            = ITEMS.register("bronze_coin", () -> new bronzeCoin_normal(new Item.Properties()));

    /**
     * The constructor values 1 and 0 are fixed for the item itself, while the property functions
     * in ClientModEvents read level and refined from each stack's tag, not from these arguments.
     */
    public static final RegistryObject<Item> SMITHING_STONE = ITEMS.register("smithing_stone", () -> new smithingStone(new Item.Properties(),1,0));

    /**
     * Affinity for a given stack comes from its tag, which the smithing tab sets to 1 through 4;
     * the 0 here is only the constructor argument.
     */
    public static final RegistryObject<Item> WHET_BLADE = ITEMS.register("whet_blade", () -> new WhetBlade(new Item.Properties(), 0));

    public static final RegistryObject<Item> MAGNIFYING_GLASS = ITEMS.register("magnifying_glass", () -> new magnifyingGlass(new Item.Properties()));

    /**
     * The pipe, igniter and pipe weed work together on the client through the "lit", "weed" and
     * "type" properties registered below.
     */
    public static final RegistryObject<Item> SMOKING_PIPE = ITEMS.register("smoking_pipe", () -> new Pipe(new Item.Properties()));
    public static final RegistryObject<Item> IGNITER = ITEMS.register("igniter", () -> new Igniter(new Item.Properties()));
    public static final RegistryObject<Item> PIPE_WEED = ITEMS.register("pipe_weed", () -> new PipeWeed(new Item.Properties(), 1));


    /**
     * These weapons are built by no-argument constructors, so any Properties setup happens inside
     * their own classes.
     */
    public static final RegistryObject<Item> CORAL_LANCE = ITEMS.register("coral_lance", CoralLance::new);
    public static final RegistryObject<Item> WOOD_STAFF = ITEMS.register("wooden_staff", WoodenStaff::new);
    /**
     * The id "harbinger" is backed by BrokenHarbinger, while Harbinger backs "restored_harbinger".
     * Item models and any code that looks items up by id depend on these strings, so keep each id
     * paired with its class.
     */
    public static final RegistryObject<Item> HARBINGER = ITEMS.register("harbinger", BrokenHarbinger::new);
    public static final RegistryObject<Item> OLD_HARBINGER = ITEMS.register("restored_harbinger", Harbinger::new);

    public static final RegistryObject<Item> HOLY_KATANA = ITEMS.register("holy_katana", HolyKatana::new);

    //Statement of Tabs
    public static final RegistryObject<CreativeModeTab> IKANOR_ADDONS_BASE = CREATIVE_MODE_TABS.register("ikanoraddons", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("Ikanor Addons"))
            .withTabsBefore(CreativeModeTabs.f_256797_)
            .m_257737_(() -> DAGGER_PATHFINDER.get().m_7968_())
            .m_257501_((parameters, output) -> {
                // The display lambda runs only when the tab contents are built, after
                // registration, so calling get() on the registry objects here is valid. The order
                // of these calls is the order the items appear in the tab.
                output.m_246326_(DAGGER_PATHFINDER.get());
                output.m_246326_(CORAL_LANCE.get());
                output.m_246326_(WOOD_STAFF.get());
                output.m_246326_(HARBINGER.get());
                output.m_246326_(OLD_HARBINGER.get());
                output.m_246326_(HOLY_KATANA.get());
                output.m_246326_(NORMAL_COIN_GOLD.get());
                output.m_246326_(NORMAL_COIN_SILVER.get());
                output.m_246326_(NORMAL_COIN_BRONZE.get());
                // The pipe is added as a ready-made stack instead of as a plain item, using the
                // same stack the item provides by default.
                output.m_246342_(SMOKING_PIPE.get().m_7968_());
                output.m_246326_(IGNITER.get());

                // A separate stack is built for each pipe weed variant so that each can hold its
                // own "type" tag, giving three tab entries: types 1, 2 and 3.
                ItemStack pipeWeed = new ItemStack(PIPE_WEED.get());
                pipeWeed.m_41784_().m_128405_("type", 1);
                output.m_246342_(pipeWeed);

                // The variable is pointed at a new stack before writing the tag; reusing the
                // earlier stack would change the type of the entry already added.
                pipeWeed = new ItemStack(PIPE_WEED.get());
                pipeWeed.m_41784_().m_128405_("type", 2);
                output.m_246342_(pipeWeed);

                pipeWeed = new ItemStack(PIPE_WEED.get());
                pipeWeed.m_41784_().m_128405_("type", 3);
                output.m_246342_(pipeWeed);


            })
            .m_257652_());

    /**
     * Second tab, holding the tagged smithing stones, the magnifying glass and the whet blades. It
     * does not call withTabsBefore, so it keeps the default position.
     */
    public static final RegistryObject<CreativeModeTab> IKANOR_ADDONS_SMITHING = CREATIVE_MODE_TABS.register("ikanoraddons_smithing", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("Ikanor Addons - Schmied"))
            .m_257737_(() -> SMITHING_STONE.get().m_7968_())
            .m_257501_((parameters, output) -> {
                // Smithing stones are listed as level 1 to 5, each unrefined (0) and then refined
                // (1), which makes ten entries. For example, the fifth entry has level 3 and
                // refined 0.
                ItemStack stack = new ItemStack(SMITHING_STONE.get());
                // Every entry gets its own new tag; sharing one tag object between stacks would
                // let a later change alter stacks that were already added.
                CompoundTag nbt = new CompoundTag();
                nbt.m_128405_("level", 1);
                nbt.m_128405_("refined", 0);
                stack.m_41751_(nbt);
                output.m_246342_(stack);

                stack = new ItemStack(SMITHING_STONE.get());
                nbt = new CompoundTag();
                nbt.m_128405_("level", 1);
                nbt.m_128405_("refined", 1);
                stack.m_41751_(nbt);
                output.m_246342_(stack);

                stack = new ItemStack(SMITHING_STONE.get());
                nbt = new CompoundTag();
                nbt.m_128405_("level", 2);
                nbt.m_128405_("refined", 0);
                stack.m_41751_(nbt);
                output.m_246342_(stack);

                stack = new ItemStack(SMITHING_STONE.get());
                nbt = new CompoundTag();
                nbt.m_128405_("level", 2);
                nbt.m_128405_("refined", 1);
                stack.m_41751_(nbt);
                output.m_246342_(stack);

                stack = new ItemStack(SMITHING_STONE.get());
                nbt = new CompoundTag();
                nbt.m_128405_("level", 3);
                nbt.m_128405_("refined", 0);
                stack.m_41751_(nbt);
                output.m_246342_(stack);

                stack = new ItemStack(SMITHING_STONE.get());
                nbt = new CompoundTag();
                nbt.m_128405_("level", 3);
                nbt.m_128405_("refined", 1);
                stack.m_41751_(nbt);
                output.m_246342_(stack);

                stack = new ItemStack(SMITHING_STONE.get());
                nbt = new CompoundTag();
                nbt.m_128405_("level", 4);
                nbt.m_128405_("refined", 0);
                stack.m_41751_(nbt);
                output.m_246342_(stack);

                stack = new ItemStack(SMITHING_STONE.get());
                nbt = new CompoundTag();
                nbt.m_128405_("level", 4);
                nbt.m_128405_("refined", 1);
                stack.m_41751_(nbt);
                output.m_246342_(stack);

                stack = new ItemStack(SMITHING_STONE.get());
                nbt = new CompoundTag();
                nbt.m_128405_("level", 5);
                nbt.m_128405_("refined", 0);
                stack.m_41751_(nbt);
                output.m_246342_(stack);

                stack = new ItemStack(SMITHING_STONE.get());
                nbt = new CompoundTag();
                nbt.m_128405_("level", 5);
                nbt.m_128405_("refined", 1);
                stack.m_41751_(nbt);
                output.m_246342_(stack);

                // The magnifying glass sits between the stones and the blades and needs no tag.
                output.m_246326_(MAGNIFYING_GLASS.get());

                // Whet blades are listed with affinity 1 through 4. The "affinity" property below
                // reads this value, so a stack with affinity 2 reports 2 to its item model.
                stack = new ItemStack(WHET_BLADE.get());
                nbt = new CompoundTag();
                nbt.m_128405_("affinity", 1);
                stack.m_41751_(nbt);
                output.m_246342_(stack);

                stack = new ItemStack(WHET_BLADE.get());
                nbt = new CompoundTag();
                nbt.m_128405_("affinity", 2);
                stack.m_41751_(nbt);
                output.m_246342_(stack);

                stack = new ItemStack(WHET_BLADE.get());
                nbt = new CompoundTag();
                nbt.m_128405_("affinity", 3);
                stack.m_41751_(nbt);
                output.m_246342_(stack);

                stack = new ItemStack(WHET_BLADE.get());
                nbt = new CompoundTag();
                nbt.m_128405_("affinity", 4);
                stack.m_41751_(nbt);
                output.m_246342_(stack);


            })
            .m_257652_());

    /**
     * The order of steps matters: the deferred registers must be attached to the mod bus during
     * construction, before the loader fires its registry events, or the RegistryObject fields
     * would never be filled.
     */
    public Ikanoraddons() {
        // This is the mod-specific bus, used for lifecycle and registry events. The game events go
        // to MinecraftForge.EVENT_BUS further down.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Register the commonSetup method for modloading
        modEventBus.addListener(this::commonSetup);

        //Registrar Items
        ITEMS.register(modEventBus);
        //Registrar Tabs
        CREATIVE_MODE_TABS.register(modEventBus);

        // Register ourselves for server and other game events we are interested in
            //Player events
        MinecraftForge.EVENT_BUS.register(new PlayerEvents());
            //World events
        MinecraftForge.EVENT_BUS.register(new GameEvents());
            //Item Events
        MinecraftForge.EVENT_BUS.register(new ItemEvents());

            //Particles Register
        ModParticles.register(modEventBus);

        // Registering this instance lets the Forge bus find the instance method onServerStarting.
        // ClientModEvents is not registered here; its class annotation handles that.
        MinecraftForge.EVENT_BUS.register(this);

    }

    /**
     * Runs on the mod bus during common setup, after registration, so the config loader can refer
     * to the registered items.
     */
    private void commonSetup(final FMLCommonSetupEvent event) {
        LOGGER.info("[Ikanor Addons] Mod is loading! ");
        // Loads the item class configuration once per game launch.
        ItemClassConfig.loadConfig();
    }

    // You can use SubscribeEvent and let the Event Bus discover methods to call
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        // The server-start hook creates zone state for the world being opened.
        LOGGER.info("HELLO from server starting");

        // The level returned here is passed to ZoneManager.get, and the result becomes the shared
        // static used by other code.
        ServerLevel level =  event.getServer().m_129783_();
        // The new manager replaces any earlier value, so a second world opened in the same session
        // does not keep the previous world's zones.
        zoneManager = ZoneManager.get(level);
        }

    // You can use EventBusSubscriber to automatically register all static methods in the class annotated with @SubscribeEvent
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        /**
         * Runs only on the physical client and on the mod bus, as the class annotation sets.
         */
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            LOGGER.info("HELLO FROM CLIENT SETUP");
            // Logs a value reached through the client instance; this is safe only because the
            // class runs on the client dist alone.
            LOGGER.info("MINECRAFT NAME >> {}", Minecraft.m_91087_().m_91094_().m_92546_());

            // Setup events may run off the main thread, so the property registrations are queued
            // to run later on the main thread.
            event.enqueueWork(() -> {
                // Each property function turns a stack's tag value into the number that item model
                // overrides can compare against. For example, a level-4 refined stone reports
                // level 4 and refined 1.
                ItemProperties.register(Ikanoraddons.SMITHING_STONE.get(), new ResourceLocation("refined"),
                        (stack, world, entity, seed) -> {
                            // Stacks that fail this check report 0, which no tab entry uses for
                            // level or affinity, so models can treat 0 as untagged.
                            if (stack.m_41782_()) {
                                return stack.m_41783_().m_128451_("refined");
                            }
                            return 0;
                        });
                // Reads the same "level" key that the smithing tab writes. A key renamed on only
                // one side would make every stone report 0.
                ItemProperties.register(Ikanoraddons.SMITHING_STONE.get(), new ResourceLocation("level"),
                        (stack, world, entity, seed) -> {
                            if (stack.m_41782_()) {
                                return stack.m_41783_().m_128451_("level");
                            }
                            return 0;
                        });

                // Whet blades expose their tag affinity, 1 to 4 in the tab, the same way.
                ItemProperties.register(Ikanoraddons.WHET_BLADE.get(), new ResourceLocation("affinity"),
                        (stack, world, entity, seed) -> {
                            if (stack.m_41782_()) {
                                return stack.m_41783_().m_128451_("affinity");
                            }
                            return 0;
                        });

                // Pipe weed variants report their tag type, 1 to 3 in the tab, so each can use its
                // own model.
                ItemProperties.register(Ikanoraddons.PIPE_WEED.get(), new ResourceLocation("type"),
                        (stack, world, entity, seed) -> {
                            if (stack.m_41782_()) {
                                return stack.m_41783_().m_128451_("type");
                            }
                            return 0;
                        });
                // The pipe gets two independent properties, "lit" and "weed", each read from its
                // own key on the pipe's tag, so a model can combine the two states.
                ItemProperties.register(SMOKING_PIPE.get(), new ResourceLocation("lit"),
                        (stack, world, entity, seed) -> {
                            if (stack.m_41782_()) {
                                return stack.m_41783_().m_128451_("lit");
                            }
                            return 0;
                        }
                );
                // Like "lit", this returns 0 when the tag check fails.
                ItemProperties.register(SMOKING_PIPE.get(), new ResourceLocation("weed"),
                        (stack, world, entity, seed) -> {
                            if (stack.m_41782_()) {
                                return stack.m_41783_().m_128451_("weed");
                            }
                            return 0;
                        }
                );
            });

        }

        /**
         * Also on the mod bus and client only; particle providers must be registered during this
         * event for the particle type to render.
         */
        @SubscribeEvent
        public static void onRegisterParticleProviders(RegisterParticleProvidersEvent event) {
            // Links the FANCY_SMOKE type from ModParticles to the FancySmoke provider, which
            // receives the sprite set for that particle.
            event.registerSpriteSet(ModParticles.FANCY_SMOKE.get(), FancySmoke.Provider::new);
        }
    }

}
