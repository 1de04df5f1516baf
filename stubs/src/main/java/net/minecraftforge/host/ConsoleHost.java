// Stand-in host of Minecraft and Forge: loads the mod as Forge does, starts a client with its own server, and reads
// the player's actions from a console, printing what the game would show that player.
package net.minecraftforge.host;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.User;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.AnvilRepairEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public class ConsoleHost {
    private static PrintStream out = System.out;
    private final Map<ParticleType<?>, RegisterParticleProvidersEvent.SpriteParticleRegistration<?>> particleProviders = new HashMap<>();
    private MinecraftServer server;
    private ServerPlayer actor;

    public static void main(String[] args) throws Exception {
        run(System.in, System.out, Path.of(""));
    }

    /** Loads the mod, starts the game in gameDir and plays the lines of input, printing to output. */
    public static void run(InputStream input, PrintStream output, Path gameDir) throws Exception {
        out = output;
        ConsoleHost host = new ConsoleHost();
        host.load(gameDir);
        BufferedReader reader = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8));
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            line = line.strip();
            if (line.isEmpty()) continue;
            if (line.equals("stop")) break;
            try {
                host.play(line);
            } catch (Exception e) {
                print(host.actor.getName(), "crash: " + e);
            }
        }
        host.server.m_129783_().m_8895_().save();
        print("server", "saved and stopped");
    }

    /** One line of output, marked with whom it reached. */
    public static void print(String who, String text) { out.println("[" + who + "] " + text); }

    /** A registered thing by its id. */
    public static String name(Object entry) {
        ResourceLocation id = entry instanceof Item item ? BuiltInRegistries.f_257033_.getKey(item)
                : entry instanceof ParticleType<?> type ? BuiltInRegistries.PARTICLE_TYPE.getKey(type) : null;
        return id != null ? id.toString() : String.valueOf(entry);
    }

    private void load(Path gameDir) throws Exception {
        Registry.clearAll();
        EventBus forgeBus = (EventBus) MinecraftForge.EVENT_BUS;
        forgeBus.unregisterAll();
        EventBus modBus = new EventBus();
        new FMLJavaModLoadingContext(modBus);
        Class<?> modClass = null;
        List<Class<?>> subscribers = new ArrayList<>();
        for (String className : modClasses()) {
            Class<?> type = Class.forName(className, false, ConsoleHost.class.getClassLoader());
            if (type.isAnnotationPresent(Mod.class)) modClass = type;
            if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) subscribers.add(type);
        }
        if (modClass == null) throw new IllegalStateException("No @Mod class found");
        modClass.getDeclaredConstructor().newInstance();
        for (Class<?> subscriber : subscribers) {
            boolean modBusSubscriber = subscriber.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD;
            (modBusSubscriber ? modBus : forgeBus).register(subscriber);
        }
        // A single RegisterEvent fills every registry at once, whereas Forge posts one
        // RegisterEvent per registry.
        modBus.post(new RegisterEvent());
        modBus.post(new FMLCommonSetupEvent());
        new Minecraft(new User("Dev"));
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new RegisterParticleProvidersEvent(particleProviders));

        server = new MinecraftServer(gameDir.resolve("world"));
        forgeBus.post(new RegisterCommandsEvent(server.getCommands()));
        forgeBus.post(new ServerStartingEvent(server));
        actor = join("Dev", 4);
    }

    /** The classes beside each META-INF/mods.toml, as Forge finds a mod's classes. */
    private static List<String> modClasses() throws IOException, URISyntaxException {
        List<String> names = new ArrayList<>();
        for (URL url : Collections.list(ConsoleHost.class.getClassLoader().getResources("META-INF/mods.toml"))) {
            FileSystem jar = null;
            Path root;
            if (url.getProtocol().equals("jar")) {
                jar = FileSystems.newFileSystem(Path.of(((JarURLConnection) url.openConnection()).getJarFileURL().toURI()));
                root = jar.getPath("/");
            } else {
                root = Path.of(url.toURI()).getParent().getParent();
            }
            try (Stream<Path> files = Files.walk(root)) {
                files.map(file -> root.relativize(file).toString()).filter(file -> file.endsWith(".class"))
                        .forEach(file -> names.add(file.substring(0, file.length() - 6).replace('/', '.').replace('\\', '.')));
            }
            if (jar != null) jar.close();
        }
        return names;
    }

    private ServerPlayer join(String name, int permissionLevel) {
        UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        ServerPlayer player = new ServerPlayer(server.m_129783_(), new GameProfile(uuid, name), permissionLevel);
        player.setPos(0.5, 64, 0.5);
        server.getPlayers().add(player);
        print(name, "joined at 0.5 64 0.5");
        return player;
    }

    private void play(String line) throws Exception {
        String[] words = line.split(" ");
        ServerLevel level = server.m_129783_();
        switch (words[0].startsWith("/") ? "/" : words[0]) {
            case "/" -> {
                try {
                    server.getCommands().execute(line.substring(1), new CommandSourceStack(actor, server));
                } catch (CommandSyntaxException e) {
                    print(actor.getName(), "error: " + e.getMessage());
                }
            }
            case "join" -> join(words[1], 0);
            case "as" -> actor = server.getPlayers().stream().filter(p -> p.getName().equals(words[1])).findFirst().orElse(actor);
            case "creative" -> {
                int tabNumber = 1;
                for (CreativeModeTab tab : tabs()) {
                    print(actor.getName(), "tab " + tabNumber++ + ": " + describe(tab.getDisplayName()));
                    List<ItemStack> items = tab.getDisplayItems();
                    for (int i = 0; i < items.size(); i++) print(actor.getName(), "  " + (i + 1) + ". " + describe(items.get(i)));
                }
            }
            case "pick" -> {
                ItemStack stack = tabs().get(Integer.parseInt(words[1]) - 1).getDisplayItems().get(Integer.parseInt(words[2]) - 1);
                actor.m_21008_(hand(words[3]), stack);
                print(actor.getName(), words[3] + " hand: " + describe(stack));
            }
            case "use" -> {
                // Only the Forge event fires here, and it fires for each hand in turn; the item's
                // own use is not called, and a success in the main hand does not stop the off hand
                // as it does in the game.
                for (InteractionHand hand : InteractionHand.values()) {
                    ItemStack stack = actor.getItemInHand(hand);
                    if (stack.m_41619_() || actor.m_36335_().isOnCooldown(stack.m_41720_())) continue;
                    MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(actor, hand));
                }
                print(actor.getName(), "main hand: " + describe(actor.m_21205_()) + "; off hand: " + describe(actor.m_21206_()));
            }
            case "tooltip" -> {
                ItemStack stack = actor.getItemInHand(hand(words[1]));
                if (stack.m_41619_()) print(actor.getName(), "(empty hand)");
                else stack.m_41651_(actor, TooltipFlag.f_256730_).forEach(tip -> print(actor.getName(), "tooltip: " + describe(tip)));
            }
            case "props" -> {
                ItemStack stack = actor.getItemInHand(hand(words[1]));
                if (!stack.m_41619_()) ItemProperties.of(stack.m_41720_()).forEach((name, property) ->
                        print(actor.getName(), "property " + name + " = " + property.unclampedCall(stack, null, actor, 0)));
            }
            case "anvil" -> anvil();
            case "attack" -> {
                MobType type = MobType.BY_NAME.get(words[1]);
                if (type == null) throw new IllegalArgumentException("unknown mob type " + words[1] + ", one of " + MobType.BY_NAME.keySet());
                LivingEntity mob = new LivingEntity(level, UUID.randomUUID(), words[1] + " mob", type);
                // The event is posted directly with the typed amount; in the game it fires inside
                // the entity's damage handling after armor, with attack and hurt events before it.
                LivingDamageEvent event = new LivingDamageEvent(mob, new DamageSource(actor), Float.parseFloat(words[2]));
                MinecraftForge.EVENT_BUS.post(event);
                print(actor.getName(), "hit " + mob.getName() + " for " + event.getAmount() + " damage; fire " + mob.getRemainingFireTicks() / 20
                        + " s, frozen " + mob.m_146891_() + " ticks, effects " + mob.getActiveEffects().values());
            }
            case "tp" -> actor.m_8999_(level, Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]), actor.m_146908_(), actor.m_146909_());
            case "tick" -> {
                int ticks = words.length > 1 ? Integer.parseInt(words[1]) : 1;
                for (int i = 0; i < ticks; i++) {
                    level.tickTime();
                    for (ServerPlayer player : List.copyOf(server.getPlayers())) {
                        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
                        player.tick();
                        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
                    }
                }
                print("server", "game time " + level.m_46467_());
            }
            case "die" -> {
                // The same player object stays in play after respawn; in the game a new player is
                // made, and Forge fires a Clone event.
                MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(actor));
                print(actor.getName(), "died");
                actor.setPos(0.5, 64, 0.5);
                print(actor.getName(), "respawned at 0.5 64 0.5");
                MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(actor));
            }
            case "particle" -> particle(new ResourceLocation(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
            default -> print(actor.getName(), "unknown action: " + line);
        }
    }

    private void anvil() {
        ItemStack left = actor.m_21205_();
        ItemStack right = actor.m_21206_();
        AnvilUpdateEvent event = new AnvilUpdateEvent(left, right, actor);
        MinecraftForge.EVENT_BUS.post(event);
        ItemStack output = event.getOutput();
        if (output.m_41619_()) {
            print(actor.getName(), "anvil: no output");
            return;
        }
        print(actor.getName(), "anvil output: " + describe(output) + ", cost " + event.getCost());
        // Unlike the game's anvil, no experience levels are taken, and the left slot gets the
        // output instead of being emptied.
        actor.m_21008_(InteractionHand.MAIN_HAND, output);
        // With a material cost of 0, the right stack is left whole, whereas the game's anvil would
        // empty it.
        right.m_41774_(event.getMaterialCost());
        if (right.m_41619_()) actor.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);
        // This fires after the slots have changed, so the right stack is already shrunk; Forge
        // fires its repair hook before touching the slots.
        MinecraftForge.EVENT_BUS.post(new AnvilRepairEvent(actor, left, right, output));
    }

    @SuppressWarnings("unchecked")
    private <T> void particle(ResourceLocation id, double x, double y, double z) throws IOException {
        ParticleType<T> type = (ParticleType<T>) BuiltInRegistries.PARTICLE_TYPE.m_7745_(id);
        var registration = (RegisterParticleProvidersEvent.SpriteParticleRegistration<T>) particleProviders.get(type);
        if (registration == null) {
            print("client", "no particle provider for " + id);
            return;
        }
        Particle particle = registration.create(spriteSet(id)).m_6966_((T) type, new ClientLevel(), x, y, z, 0, 0, 0);
        print("client", "particle " + id + ": lifetime " + particle.getLifetime() + " ticks, alpha " + particle.getAlpha());
        for (particle.m_5989_(); particle.isAlive(); particle.m_5989_()) {
            if (particle.getAge() % 50 == 0 || particle.getAge() == particle.getLifetime())
                print("client", "particle age " + particle.getAge() + " alpha " + String.format(java.util.Locale.ROOT, "%.3f", particle.getAlpha()));
        }
        print("client", "particle removed");
    }

    /** The textures named by assets/NAMESPACE/particles/PATH.json. */
    private static SpriteSet spriteSet(ResourceLocation id) throws IOException {
        String file = "/assets/" + id.namespace() + "/particles/" + id.path() + ".json";
        try (InputStream stream = ConsoleHost.class.getResourceAsStream(file)) {
            if (stream == null) throw new IOException("missing particle description " + file);
            Matcher list = Pattern.compile("\"textures\"\\s*:\\s*\\[([^]]*)]").matcher(new String(stream.readAllBytes(), StandardCharsets.UTF_8));
            if (!list.find()) throw new IOException("no textures in " + file);
            List<ResourceLocation> textures = new ArrayList<>();
            Matcher texture = Pattern.compile("\"([^\"]+)\"").matcher(list.group(1));
            while (texture.find()) textures.add(new ResourceLocation(texture.group(1)));
            if (textures.isEmpty()) throw new IOException("no textures in " + file);
            return random -> textures.get(random.nextInt(textures.size()));
        }
    }

    private static List<CreativeModeTab> tabs() { return List.copyOf(BuiltInRegistries.CREATIVE_MODE_TAB.entries().values()); }

    private static InteractionHand hand(String word) {
        if (!word.equals("main") && !word.equals("off")) throw new IllegalArgumentException("main or off, not " + word);
        return word.equals("main") ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
    }

    private static String describe(Component component) { return ((MutableComponent) component).describe(); }

    private static String describe(ItemStack stack) {
        if (stack.m_41619_()) return "(empty)";
        return describe(stack.getHoverName()) + " x" + stack.getCount() + (stack.m_41782_() ? " " + stack.m_41783_() : "")
                + (stack.m_41776_() > 0 ? " durability " + (stack.m_41776_() - stack.m_41773_()) + "/" + stack.m_41776_() : "");
    }
}
