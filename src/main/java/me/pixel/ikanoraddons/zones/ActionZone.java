/*
 * Holds one axis-aligned box of blocks together with its display settings (title, subtitle,
 * action-bar text and their colors), a respawn point and the UUIDs of players who have entered it.
 * The four-argument constructor orders the two corners so that pos1 is the minimum and pos2 the
 * maximum on every axis, and containsPlayer and overlapsZone rely on that order. The full
 * constructor, used by ZoneManager.load, stores the corners as given and leaves the four colors
 * null and the persistent flag false until the loader sets them.
 */
package me.pixel.ikanoraddons.zones;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;

public class ActionZone {
  public int id;
  public BlockPos pos1;
  public BlockPos pos2;
  public boolean bUseAreaSpawnPoint;
  public BlockPos respawnPoint;
  public boolean bDisplayAreaTitle;
  public String AreaTitle;
  public boolean bDisplayAreaSubtitle;
  public String AreaSubtitle;
  public boolean bDisplayAreaActionbar;
  public String ActionbarTitle;
  public boolean bAreaActionbarPersistent;
  public ChatFormatting color;
  public ChatFormatting subtitleColor;
  public ChatFormatting actionbarColor;
  public ChatFormatting actionbarPrefix;
  /**
   * ZoneManager adds each player here at most once, on their first entry, and saves the list with
   * the zone.
   */
  public List<UUID> visited = new ArrayList<>();

  public ActionZone(int id, BlockPos pos1, BlockPos pos2, String AreaTitle) {
    this.id = id;
    // Each axis is sorted on its own. For example, corners (10, 5, -3) and (2, 8, 4) become pos1
    // (2, 5, -3) and pos2 (10, 8, 4).
    this.pos1 = new BlockPos(Math.min(pos1.m_123341_(), pos2.m_123341_()), Math.min(pos1.m_123342_(), pos2.m_123342_()), Math.min(pos1.m_123343_(), pos2.m_123343_()));
    this.pos2 = new BlockPos(Math.max(pos1.m_123341_(), pos2.m_123341_()), Math.max(pos1.m_123342_(), pos2.m_123342_()), Math.max(pos1.m_123343_(), pos2.m_123343_()));
    this.bUseAreaSpawnPoint = false;
    this.respawnPoint = BlockPos.f_121853_;
    this.bDisplayAreaTitle = false;
    this.AreaTitle = AreaTitle;
    this.bDisplayAreaSubtitle = false;
    this.AreaSubtitle = "";
    this.bDisplayAreaActionbar = false;
    this.bAreaActionbarPersistent = false;
    this.ActionbarTitle = "";
    this.color = ChatFormatting.WHITE;
    this.subtitleColor = ChatFormatting.WHITE;
    this.actionbarColor = ChatFormatting.WHITE;
    this.actionbarPrefix = ChatFormatting.WHITE;
  }

  /**
   * Takes every value as given, with no corner ordering and no color defaults.
   */
  public ActionZone(int id, BlockPos pos1, BlockPos pos2, boolean bUseAreaSpawnPoint, BlockPos respawnPoint, boolean bDisplayAreaTitle, String AreaTitle, boolean bDisplayAreaSubtitle, String AreaSubtitle, boolean bDisplayAreaActionbar, String ActionbarTitle) {
    this.id = id;
    this.pos1 = pos1;
    this.pos2 = pos2;
    this.bUseAreaSpawnPoint = bUseAreaSpawnPoint;
    this.respawnPoint = respawnPoint;
    this.bDisplayAreaTitle = bDisplayAreaTitle;
    this.AreaTitle = AreaTitle;
    this.bDisplayAreaSubtitle = bDisplayAreaSubtitle;
    this.AreaSubtitle = AreaSubtitle;
    this.bDisplayAreaActionbar = bDisplayAreaActionbar;
    this.ActionbarTitle = ActionbarTitle;
  }

  /**
   * The zone's title, as the respawn line and the removal message show it.
   */
  @Override
  public String toString() {
    return AreaTitle;
  }

  // The Y check uses the block above the given position
  public boolean containsPlayer(BlockPos playerPos) {
    if (pos1.m_123341_() <= playerPos.m_123341_() && playerPos.m_123341_() <= pos2.m_123341_()) {
      // With minY 65 and maxY 70, positions at y 64 through 69 count, because 64 + 1 = 65 is
      // inside while 70 + 1 = 71 is not.
      if (pos1.m_123342_() <= playerPos.m_123342_() + 1 && playerPos.m_123342_() + 1 <= pos2.m_123342_()) {
        // All bounds are inclusive, so both corner blocks belong to the zone.
        return pos1.m_123343_() <= playerPos.m_123343_() && playerPos.m_123343_() <= pos2.m_123343_();
      }
    }
    return false;
  }

  /**
   * The test is inclusive and symmetric. Boxes spanning x 0 to 10 and x 10 to 20 share the column
   * at x 10, so they overlap when the other axes also meet.
   */
  public boolean overlapsZone(ActionZone other) {
    return pos1.m_123341_() <= other.pos2.m_123341_() && pos2.m_123341_() >= other.pos1.m_123341_() &&
      pos1.m_123342_() <= other.pos2.m_123342_() && pos2.m_123342_() >= other.pos1.m_123342_() &&
      pos1.m_123343_() <= other.pos2.m_123343_() && pos2.m_123343_() >= other.pos1.m_123343_();
  }
}
