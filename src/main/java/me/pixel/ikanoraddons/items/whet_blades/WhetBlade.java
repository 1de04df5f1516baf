/*
 * Defines an item whose shown name and tooltip come from an integer affinity stored in each
 * stack's own tag. The values 1 to 4 each pick a name prefix, a tooltip word and a color. The item
 * object also carries one tag of its own, seeded with the constructor's affinity. getAffinity and
 * setAffinity read and write only that item-level tag, which every stack of this item shares,
 * while the name and tooltip methods look only at the stack.
 */
package me.pixel.ikanoraddons.items.whet_blades;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class WhetBlade extends Item {
  /**
   * Keeps the constructor value; setAffinity changes only the tag, not this field.
   */
  int affinity;
  CompoundTag nbt = new CompoundTag();

  public WhetBlade(Item.Properties pProperties, int affinity) {
    super(pProperties);
    this.affinity = affinity;
    this.nbt.m_128405_("affinity", affinity);
  }

  public int getAffinity() {
    // Reads the item-level tag, so it returns the constructor value until setAffinity replaces it,
    // whatever a given stack carries.
    return this.nbt.m_128451_("affinity");
  }

  public void setAffinity(int affinity) {
    this.nbt.m_128405_("affinity", affinity);
  }

  @Override
  public Component m_7626_(ItemStack pStack) {
    // Stacks without a tag skip all of this and get the default name from the superclass.
    if (pStack.m_41782_()) {
      int affinity = pStack.m_41783_().m_128451_("affinity");
      // Negative values give the no-affinity name. 0 and values above 4 match no case, so the name
      // is only the suffix in white. 3, for example, gives the third prefix plus the suffix in
      // aqua.
      if (affinity >= 0) {
        StringBuilder builder = new StringBuilder();
        ChatFormatting color = ChatFormatting.WHITE;
        switch (affinity) {
          case 1:
            builder.append("Lodernde");
            color = ChatFormatting.RED;
            break;
          case 2:
            builder.append("Giftige");
            color = ChatFormatting.DARK_GREEN;
            break;
          case 3:
            builder.append("Frostige");
            color = ChatFormatting.AQUA;
            break;
          case 4:
            builder.append("Heilige");
            color = ChatFormatting.YELLOW;
            break;
        }
        builder.append(" Schleifklinge");
        return Component.m_237113_(builder.toString()).m_130940_(color);
      }
      return Component.m_237113_("Schleifklinge (Keine Affinit\u00e4t)").m_130940_(ChatFormatting.WHITE);
    }
    return super.m_7626_(pStack);
  }

  @Override
  public void m_7373_(ItemStack stack, Level level, List<Component> tooltipComponents, TooltipFlag isAdvanced) {
    // Stacks without a tag, and affinities outside 1 to 4, add no lines. Each matching case adds
    // the same gray heading line followed by its own bold, colored word.
    if (!stack.m_41782_()) return;
    switch (stack.m_41783_().m_128451_("affinity")) {
      case 1:
        tooltipComponents.add(Component.m_237115_("Legend\u00e4res Upgrade Material - verleiht Waffen die Affinit\u00e4t:").m_130940_(ChatFormatting.GRAY));
        tooltipComponents.add(Component.m_237115_("Lodernd").m_130944_(ChatFormatting.RED, ChatFormatting.BOLD));
        break;
      case 2:
        tooltipComponents.add(Component.m_237115_("Legend\u00e4res Upgrade Material - verleiht Waffen die Affinit\u00e4t:").m_130940_(ChatFormatting.GRAY));
        tooltipComponents.add(Component.m_237115_("Giftig").m_130944_(ChatFormatting.DARK_GREEN, ChatFormatting.BOLD));
        break;
      case 3:
        tooltipComponents.add(Component.m_237115_("Legend\u00e4res Upgrade Material - verleiht Waffen die Affinit\u00e4t:").m_130940_(ChatFormatting.GRAY));
        tooltipComponents.add(Component.m_237115_("Frostig").m_130944_(ChatFormatting.AQUA, ChatFormatting.BOLD));
        break;
      case 4:
        tooltipComponents.add(Component.m_237115_("Legend\u00e4res Upgrade Material - verleiht Waffen die Affinit\u00e4t:").m_130940_(ChatFormatting.GRAY));
        tooltipComponents.add(Component.m_237115_("Heilig").m_130944_(ChatFormatting.YELLOW, ChatFormatting.BOLD));
        break;
    }
  }
}
