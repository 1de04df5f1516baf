package me.pixel.ikanoraddons.util;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class ParticleSpawning {
  public static void spawnPipeSmoke(ServerLevel level, Player player) {
    // Returns at once when f_46443_ is set on the level.
    if (level.f_46443_) {
      return;
    }

    Vec3 lookDirection = player.m_20154_();
    Vec3 eyePosition = player.m_146892_();
    double distanceInFront = 0.2; // Adjust this value to control the distance

    // This point lies 0.2 blocks along the look vector from the eyes. Looking along +X from (0,
    // 65.6, 0) gives (0.2, 65.6, 0).
    double x = eyePosition.f_82479_ + lookDirection.f_82479_ * distanceInFront;
    double y = eyePosition.f_82480_ + lookDirection.f_82480_ * distanceInFront;
    double z = eyePosition.f_82481_ + lookDirection.f_82481_ * distanceInFront;

    // Spawn particles at the position in front of the player
    level.m_8767_(ParticleTypes.f_123777_, x, y, z, 10, 0.0, 0.2, 0.0, 0.02);
    // Passing null excludes no player from hearing the sound. Volume and pitch are both 0.5.
    level.m_5594_(null, player.m_20183_(), SoundEvents.f_11907_, SoundSource.PLAYERS, 0.5f, 0.5f);
  }

  public static void spawnPipeAmbient(ServerLevel level, Player player) {
    if (level.f_46443_) {
      return;
    }

    // Unlike spawnPipeSmoke, the particle call below uses count 0. That sends a single particle
    // whose velocity is the offset times the speed: (0, 0.2 * 0.1, 0) = (0, 0.02, 0).
    Vec3 lookDirection = player.m_20154_();
    Vec3 eyePosition = player.m_146892_();
    double distanceInFront = 0.2; // Adjust this value to control the distance

    double x = eyePosition.f_82479_ + lookDirection.f_82479_ * distanceInFront;
    double y = eyePosition.f_82480_ + lookDirection.f_82480_ * distanceInFront;
    double z = eyePosition.f_82481_ + lookDirection.f_82481_ * distanceInFront;

    // Spawn particles at the position in front of the player
    level.m_8767_(ParticleTypes.f_123777_, x, y, z, 0, 0.0, 0.2, 0.0, 0.1);
    level.m_5594_(null, player.m_20183_(), SoundEvents.f_12472_, SoundSource.PLAYERS, 1f, 1f);
  }
}
