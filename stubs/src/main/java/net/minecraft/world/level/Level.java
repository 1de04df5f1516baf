// Stand-in of Minecraft's Level for the console host: its side, its game time and the sounds played in it.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.host.ConsoleHost;

public class Level {
    /** isClientSide */
    public final boolean f_46443_;
    private long gameTime;

    protected Level(boolean clientSide) { this.f_46443_ = clientSide; }

    /** isClientSide */
    public boolean m_5776_() { return f_46443_; }

    /** getGameTime */
    public long m_46467_() { return gameTime; }

    public void tickTime() { gameTime++; }

    /** playSound: heard by every player but the one excepted */
    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        ConsoleHost.print(except == null ? "all" : "all but " + except.getName(), "sound " + sound + " at " + pos.x() + " " + pos.y() + " " + pos.z() + " volume " + volume + " pitch " + pitch);
    }
}
