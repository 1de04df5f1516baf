/*
 * Sends text to a player in three ways. Plain strings become single-color components and go either
 * to the action bar above the hotbar or to chat, chosen by the boolean passed to the player.
 * Titles bypass that call and are sent as packets on the server player's connection: timing first,
 * then the title, then an optional subtitle.
 */
package me.pixel.ikanoraddons.util;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class ChatUtils {
  public static void sendActionBar(Player player, String text, ChatFormatting color) {
    MutableComponent componentText = Component.m_237113_(text).m_130940_(color);
    // true sends the text to the action bar; sendMessage passes false, so its text goes to chat.
    player.m_5661_(componentText, true);
  }

  public static void sendActionBar(Player player, Component component) {
    player.m_5661_(component, true);
  }

  public static void sendMessage(Player player, String text, ChatFormatting color) {
    MutableComponent componentText = Component.m_237113_(text).m_130940_(color);
    player.m_5661_(componentText, false);
  }

  public static void sendTitle(ServerPlayer player, Component title, Component subtitle, int fadeInTime, int displayTime, int fadeOutTime) {
    // Times are in ticks. ZoneManager passes 20, 70 and 20, which is one second of fade-in, 3.5
    // seconds held and one second of fade-out.
    player.f_8906_.m_9829_(new ClientboundSetTitlesAnimationPacket(fadeInTime, displayTime, fadeOutTime));
    player.f_8906_.m_9829_(new ClientboundSetTitleTextPacket(title));
    // The subtitle packet is skipped when subtitle is null or its text is empty.
    if (subtitle != null && !subtitle.getString().isEmpty()) {
      player.f_8906_.m_9829_(new ClientboundSetSubtitleTextPacket(subtitle));
    }
  }
}
