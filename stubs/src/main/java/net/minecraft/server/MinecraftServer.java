// Stand-in of Minecraft's MinecraftServer for the console host: one overworld, its players and the command dispatcher.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.DimensionDataStorage;

/**
 * Holds only an overworld, saving data under worldFolder/data; Minecraft's server also runs other
 * dimensions.
 */
public class MinecraftServer {
    private final ServerLevel overworld;
    private final List<ServerPlayer> players = new ArrayList<>();
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public MinecraftServer(Path worldFolder) {
        this.overworld = new ServerLevel(this, new DimensionDataStorage(worldFolder.resolve("data")));
    }

    /** overworld */
    public ServerLevel m_129783_() { return overworld; }

    public List<ServerPlayer> getPlayers() { return players; }

    public CommandDispatcher<CommandSourceStack> getCommands() { return dispatcher; }
}
