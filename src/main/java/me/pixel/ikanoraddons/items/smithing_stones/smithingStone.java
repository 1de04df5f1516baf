/*
 * Item whose shown text depends on "level" and "refined" entries in each stack's tag. The
 * constructor keeps both values on the item, yet the getters, setters and both overrides all go
 * through the stack's tag, so setLevel and setRefined change what a given stack shows. m_7626_
 * builds a coloured "Schmiedstein" title with a Roman numeral for refined stones. m_7373_ adds a
 * description and a quality line for each level.
 */
package me.pixel.ikanoraddons.items.smithing_stones;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class smithingStone extends Item {

    int level;
    int refined;
    CompoundTag nbt = new CompoundTag();

    public smithingStone(Properties pProperties, int level, int refined) {
        super(pProperties.m_41487_(1));


        this.level = level;
        this.refined = refined;

        // This tag belongs to the item, not to a stack. The getters and setters use the stack's tag.
        this.nbt.m_128405_("level", level);
        this.nbt.m_128405_("refined", refined);
    }

    /**
     * Reads "refined" through m_41783_ without the m_41782_ check that the overrides make first,
     * so only call it with stacks that pass that check.
     */
    public int getRefined(ItemStack stack){
        return stack.m_41783_().m_128451_("refined");
    }

    /**
     * Writes into the stack's own tag through m_41784_. The item's nbt tag and fields stay as the
     * constructor set them, so stacks of one item can carry different values.
     */
    public void setRefined(ItemStack stack, int refined){
        stack.m_41784_().m_128405_("refined", refined);
    }

    /**
     * Same pattern as getRefined: reads "level" from m_41783_ with no m_41782_ check first.
     */
    public int getLevel(ItemStack stack){
        return stack.m_41783_().m_128451_("level");
    }

    public void setLevel(ItemStack stack, int level){
        stack.m_41784_().m_128405_("level", level);
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        // A stack that fails m_41782_ gets its title from Item's own implementation, not from
        // level or refined.
        if (!stack.m_41782_()) return super.m_7626_(stack);

        int level = stack.m_41783_().m_128451_("level");
        int refined = stack.m_41783_().m_128451_("refined");

        // Any refined value other than 1, for example 0 or 2, gives the raw title whatever the
        // level is.
        if (refined != 1) return Component.m_237113_("Roher Schmiedstein").m_130940_(ChatFormatting.DARK_GREEN);

        StringBuilder builder = new StringBuilder();
        builder.append("Schmiedstein ");

        switch (level){
            case 1: {
                builder.append("I");
                return Component.m_237113_(builder.toString()).m_130940_(ChatFormatting.GREEN);
            }

            case 2: {
                builder.append("II");
                return Component.m_237113_(builder.toString()).m_130940_(ChatFormatting.AQUA);
            }

            case 3: {
                builder.append("III");
                return Component.m_237113_(builder.toString()).m_130940_(ChatFormatting.RED);
            }

            case 4: {
                builder.append("IV");
                return Component.m_237113_(builder.toString()).m_130940_(ChatFormatting.DARK_PURPLE);
            }

            case 5: {
                builder.append("V");
                return Component.m_237113_(builder.toString()).m_130940_(ChatFormatting.GOLD);
            }

            default: break;
        }

        // A refined stone whose level lies outside 1 to 5, such as 0 or 6, drops the "Schmiedstein
        // " prefix and uses Item's own title.
        return super.m_7626_(stack);
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltipComponents, TooltipFlag isAdvanced) {
        // Stacks that fail m_41782_ get no lines added.
        if (!stack.m_41782_()) return;

        // This tests refined == 0, while m_7626_ tests refined != 1. So a stack with refined 2 at
        // level 4 shows the raw title but the level-4 lines below.
        if (stack.m_41783_().m_128451_("refined") == 0){
            tooltipComponents.add(Component.m_237115_("Ein merkwürdiger Stein - vielleicht weiß ein Schmied mehr dazu...").m_130940_(ChatFormatting.GRAY));
            tooltipComponents.add(Component.m_237113_("Qualität: ").m_130940_(ChatFormatting.GREEN).m_7220_(Component.m_237113_("???").m_130940_(ChatFormatting.WHITE)));
        } else{
            // Named stoneLevel because level is taken by the Level parameter. Levels 1 to 5 each
            // add a gray description and a green "Qualität: " label with the grade in white; other
            // levels add nothing.
            int stoneLevel = stack.m_41783_().m_128451_("level");
            switch (stoneLevel){
                case 1: {
                    tooltipComponents.add(Component.m_237115_("Ungewöhnliches Upgrade Material - kann auf Waffen angewendet werden... ").m_130940_(ChatFormatting.GRAY));
                    tooltipComponents.add(Component.m_237113_("Qualität: ").m_130940_(ChatFormatting.GREEN).m_7220_(Component.m_237113_("Moderat").m_130940_(ChatFormatting.WHITE)));
                break;}
                case 2: {
                    tooltipComponents.add(Component.m_237115_("Knappes Upgrade Material - kann auf Waffen angewendet werden... ").m_130940_(ChatFormatting.GRAY));
                    tooltipComponents.add(Component.m_237113_("Qualität: ").m_130940_(ChatFormatting.GREEN).m_7220_(Component.m_237113_("Gut").m_130940_(ChatFormatting.WHITE)));
                break;}
                case 3: {
                    tooltipComponents.add(Component.m_237115_("Seltenes Upgrade Material - kann auf Waffen angewendet werden... ").m_130940_(ChatFormatting.GRAY));
                    tooltipComponents.add(Component.m_237113_("Qualität: ").m_130940_(ChatFormatting.GREEN).m_7220_(Component.m_237113_("Sehr Gut").m_130940_(ChatFormatting.WHITE)));
                break;}
                case 4: {
                    tooltipComponents.add(Component.m_237115_("Sehr seltenes Upgrade Material - kann auf Waffen angewendet werden...").m_130940_(ChatFormatting.GRAY));
                    tooltipComponents.add(Component.m_237113_("Qualität: ").m_130940_(ChatFormatting.GREEN).m_7220_(Component.m_237113_("Erstaunlich").m_130940_(ChatFormatting.WHITE)));
                break;}
                case 5: {
                    tooltipComponents.add(Component.m_237115_("Legendäres Upgrade Material - kann auf Waffen angewendet werden...").m_130940_(ChatFormatting.GRAY));
                    tooltipComponents.add(Component.m_237113_("Qualität: ").m_130940_(ChatFormatting.GREEN).m_7220_(Component.m_237113_("Perfekt").m_130940_(ChatFormatting.WHITE)));
                break;}

                default: break;
            }
        }
    }
}
