/*
 * Keeps a world's list of zones as saved data: each zone is written with its corners, settings,
 * colors and visitors into a tag list, and load rebuilds the zones from it. playerInZone takes a
 * player and a position and finds the first zone containing that position. It records the result
 * in a static per-player cache. On a change of zone it shows the entry title and action bar, plays
 * a sound on the first visit and marks the data dirty. Leaving every zone shows a fixed action-bar
 * text. addPlayerDeathZone copies a player's cached zone so that getPlayerDeathZone can return it
 * later. Both caches are static, are shared by all instances and are never saved.
 */
package me.pixel.ikanoraddons.zones;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.pixel.ikanoraddons.util.ChatUtils;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.saveddata.SavedData;

public class ZoneManager extends SavedData {
  /**
   * Kept in insertion order; when zones overlap, playerInZone reports the first one added.
   */
  private final List<ActionZone> zones = new ArrayList<>();
  private static final String DATA_NAME = "zone_manager";
  /**
   * A null value means the player's last check found no zone. A missing key means the player has
   * never been checked.
   */
  private static Map<UUID, ActionZone> playerZoneCache = new HashMap<>();
  private static Map<UUID, ActionZone> deathZoneCache = new HashMap<>();

  public ZoneManager() {
  }

  public ActionZone playerInZone(ServerPlayer player, BlockPos pos) {
    for (ActionZone zone : zones) {
      if (zone.containsPlayer(pos)) {
        // The old entry is read before it is overwritten so the two can be compared. ActionZone
        // does not override equals, so the comparison is by object identity.
        ActionZone cachedZone = playerZoneCache.get(player.m_20148_());
        playerZoneCache.put(player.m_20148_(), zone);
        if (cachedZone == null || !cachedZone.equals(zone)) {
          // Called before the player is added to visited, so its not-yet-visited test is true only
          // on the first entry and the title shows once per player.
          this.playerEnterZone(player, zone);
          if (!zone.visited.contains(player.m_20148_())) {
            zone.visited.add(player.m_20148_());
            player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12496_, SoundSource.PLAYERS, 0.25f, 0.5f);
          }
          // Marks the data dirty on every zone change, which covers the visited entry added just
          // above.
          this.m_77762_();
        }
        return zone;
      }
    }
    ActionZone previousZone = playerZoneCache.get(player.m_20148_());
    // Stores null rather than removing the key, so addPlayerDeathZone still sees this player and
    // records "no zone" for a death outside every zone.
    playerZoneCache.put(player.m_20148_(), null);
    // The text is sent only on the step from a zone to no zone, not on every check made outside.
    if (previousZone != null) {
      ChatUtils.sendActionBar(
        player, Component.m_237113_("\u2726 ").m_130940_(ChatFormatting.DARK_GREEN).m_7220_(Component.m_237113_("Wildniss").m_130940_(ChatFormatting.GREEN))
      );
    }
    return null;
  }

  public ActionZone lastPlayerZone(UUID uuid) {
    return playerZoneCache.get(uuid);
  }

  /**
   * A player who was never checked clears any old death entry. Otherwise the cached zone is
   * copied, which may be null when the player was outside all zones.
   */
  public void addPlayerDeathZone(UUID uuid) {
    if (!playerZoneCache.containsKey(uuid)) {
      deathZoneCache.remove(uuid);
    } else {
      deathZoneCache.put(uuid, playerZoneCache.get(uuid));
    }
  }

  public ActionZone getPlayerDeathZone(UUID uuid) {
    return deathZoneCache.get(uuid);
  }

  public void playerEnterZone(ServerPlayer player, ActionZone zone) {
    // The title appears only when enabled and the player is not yet in visited. Without a
    // subtitle, an empty component is passed so sendTitle skips the subtitle packet.
    if (zone.bDisplayAreaTitle && !zone.visited.contains(player.m_20148_())) {
      Component title = Component.m_237113_(zone.AreaTitle).m_130940_(zone.color);
      Component subtitle = Component.m_237113_(zone.AreaSubtitle).m_130940_(zone.subtitleColor);
      if (zone.bDisplayAreaSubtitle) {
        ChatUtils.sendTitle(player, title, subtitle, 20, 20 * 3 + 10, 20);
      } else {
        ChatUtils.sendTitle(player, title, Component.m_237113_(""), 20, 20 * 3 + 10, 20);
      }
    }
    // On entry the action bar is sent only when it is enabled and not marked persistent.
    if (zone.bDisplayAreaActionbar && !zone.bAreaActionbarPersistent) {
        ChatUtils.sendActionBar(
          player, Component.m_237113_("\u2726 ").m_130940_(zone.actionbarPrefix).m_7220_(Component.m_237113_(zone.ActionbarTitle).m_130940_(zone.actionbarColor))
        );
    }
  }

  /**
   * Writes each zone as one compound. The colors are stored as strings, which load reads back with
   * a fallback to white.
   */
  @Override
  public CompoundTag m_7176_(CompoundTag tag) {
    ListTag zoneList = new ListTag();
    for (ActionZone zone : zones) {
      ListTag visitorList = new ListTag();
      for (UUID uuid : zone.visited) {
        visitorList.add(StringTag.m_129297_(uuid.toString()));
      }
      CompoundTag zoneTag = new CompoundTag();
      zoneTag.m_128365_("visitors", visitorList);
      zoneTag.m_128405_("id", zone.id);
      zoneTag.m_128405_("minX", zone.pos1.m_123341_());
      zoneTag.m_128405_("minY", zone.pos1.m_123342_());
      zoneTag.m_128405_("minZ", zone.pos1.m_123343_());
      zoneTag.m_128405_("maxX", zone.pos2.m_123341_());
      zoneTag.m_128405_("maxY", zone.pos2.m_123342_());
      zoneTag.m_128405_("maxZ", zone.pos2.m_123343_());
      zoneTag.m_128379_("bUseAreaSpawnPoint", zone.bUseAreaSpawnPoint);
      zoneTag.m_128405_("respawnX", zone.respawnPoint.m_123341_());
      zoneTag.m_128405_("respawnY", zone.respawnPoint.m_123342_());
      zoneTag.m_128405_("respawnZ", zone.respawnPoint.m_123343_());
      zoneTag.m_128379_("bDisplayAreaTitle", zone.bDisplayAreaTitle);
      zoneTag.m_128359_("AreaTitle", zone.AreaTitle);
      zoneTag.m_128379_("bDisplayAreaSubtitle", zone.bDisplayAreaSubtitle);
      zoneTag.m_128359_("AreaSubtitle", zone.AreaSubtitle);
      zoneTag.m_128379_("bDisplayAreaActionbar", zone.bDisplayAreaActionbar);
      zoneTag.m_128359_("ActionbarTitle", zone.ActionbarTitle);
      zoneTag.m_128379_("bAreaActionbarPersistent", zone.bAreaActionbarPersistent);
      zoneTag.m_128359_("titleColor", zone.color.m_126666_());
      zoneTag.m_128359_("subtitleColor", zone.subtitleColor.m_126666_());
      zoneTag.m_128359_("actionbarColor", zone.actionbarColor.m_126666_());
      zoneTag.m_128359_("actionbarPrefix", zone.actionbarPrefix.m_126666_());
      zoneList.add(zoneTag);
    }
    tag.m_128365_("zones", zoneList);
    return tag;
  }

  public static ZoneManager get(ServerLevel level) {
    // Returns the manager kept in the level's data storage under DATA_NAME. It is built with load
    // from saved data when present, and otherwise with the empty constructor.
    return level.m_8895_().m_164861_(ZoneManager::load, ZoneManager::new, DATA_NAME);
  }

  public static ZoneManager load(CompoundTag tag) {
    ZoneManager manager = new ZoneManager();
    // 10 is the compound tag type, so only compound entries are read back.
    ListTag zoneList = tag.m_128437_("zones", 10);
    for (int i = 0; i < zoneList.size(); i++) {
      CompoundTag zoneTag = zoneList.m_128728_(i);
      // The corners come back exactly as saved, without being ordered again.
      ActionZone zone = new ActionZone(
        zoneTag.m_128451_("id"),
        new BlockPos(zoneTag.m_128451_("minX"), zoneTag.m_128451_("minY"), zoneTag.m_128451_("minZ")),
        new BlockPos(zoneTag.m_128451_("maxX"), zoneTag.m_128451_("maxY"), zoneTag.m_128451_("maxZ")),
        zoneTag.m_128471_("bUseAreaSpawnPoint"),
        new BlockPos(zoneTag.m_128451_("respawnX"), zoneTag.m_128451_("respawnY"), zoneTag.m_128451_("respawnZ")),
        zoneTag.m_128471_("bDisplayAreaTitle"),
        zoneTag.m_128461_("AreaTitle"),
        zoneTag.m_128471_("bDisplayAreaSubtitle"),
        zoneTag.m_128461_("AreaSubtitle"),
        zoneTag.m_128471_("bDisplayAreaActionbar"),
        zoneTag.m_128461_("ActionbarTitle")
      );
      // A color string that does not resolve yields null and is replaced by white; this applies to
      // all four colors.
      ChatFormatting color = ChatFormatting.m_126657_(zoneTag.m_128461_("titleColor"));
      zone.color = color != null ? color : ChatFormatting.WHITE;
      color = ChatFormatting.m_126657_(zoneTag.m_128461_("subtitleColor"));
      zone.subtitleColor = color != null ? color : ChatFormatting.WHITE;
      color = ChatFormatting.m_126657_(zoneTag.m_128461_("actionbarColor"));
      zone.actionbarColor = color != null ? color : ChatFormatting.WHITE;
      color = ChatFormatting.m_126657_(zoneTag.m_128461_("actionbarPrefix"));
      zone.actionbarPrefix = color != null ? color : ChatFormatting.WHITE;
      zone.bAreaActionbarPersistent = zoneTag.m_128471_("bAreaActionbarPersistent");
      // 8 is the string tag type. Each entry must be a valid UUID string, or UUID.fromString
      // throws and the load stops.
      ListTag visitorList = zoneTag.m_128437_("visitors", 8);
      for (int j = 0; j < visitorList.size(); j++) {
        zone.visited.add(UUID.fromString(visitorList.m_128778_(j)));
      }
      manager.zones.add(zone);
    }
    return manager;
  }

  /**
   * Returns the live list, so adding or removing through it does not mark the data dirty.
   */
  public List<ActionZone> getZones() {
    return zones;
  }

  public void addZone(ActionZone zone) {
    // Marking dirty makes the level save the new list.
    zones.add(zone);
    this.m_77762_();
  }

  public void removeZone(ActionZone zone) {
    // Removal uses identity equality, and the data is marked dirty even when the zone was not
    // present.
    zones.remove(zone);
    this.m_77762_();
  }

  /**
   * Linear search; returns the first zone with this id, or null when none has it.
   */
  public ActionZone getZone(int id) {
    for (ActionZone zone : zones) {
      if (zone.id == id) return zone;
    }
    return null;
  }

  // Lowest id not used by any zone
  public int getFreeID() {
    // For example, ids 0, 1 and 3 give 2, and an empty list gives 0.
    int ID = 0;
    List<Integer> IDs = new ArrayList<>();
    for (ActionZone zone : zones) {
      IDs.add(zone.id);
    }
    while (IDs.contains(ID)) {
      ID++;
    }
    return ID;
  }

  /**
   * True when the given zone overlaps any stored zone, including itself if it is already in the
   * list.
   */
  public boolean checkOverlaps(ActionZone otherZone) {
    for (ActionZone zone : zones) {
      if (zone.overlapsZone(otherZone))
        return true;
    }
    return false;
  }
}
