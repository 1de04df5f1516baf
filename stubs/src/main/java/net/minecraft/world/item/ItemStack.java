// Stand-in of Minecraft's ItemStack for the console host: an item, a count, damage and a tag.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

/**
 * Minecraft's getItem gives air where this one gives null; hurtAndBreak ignores Unbreaking and
 * creative mode; getHoverName ignores any custom name in the tag; getTooltipLines adds only the
 * name, the item's hover text and what ItemTooltipEvent listeners add, without Minecraft's
 * enchantment and attribute lines.
 */
public final class ItemStack {
    /** EMPTY */
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private int count;
    private int damage;
    private CompoundTag tag;

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /** getItem: null for the empty stack */
    public Item m_41720_() { return m_41619_() ? null : item; }

    public int getCount() { return count; }

    /** isEmpty */
    public boolean m_41619_() { return item == null || count <= 0; }

    /** hasTag */
    public boolean m_41782_() { return tag != null; }

    /** getTag: null when none */
    public CompoundTag m_41783_() { return tag; }

    /** getOrCreateTag */
    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    /** setTag */
    public void m_41751_(CompoundTag tag) { this.tag = tag; }

    /** copy */
    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.tag = tag == null ? null : tag.m_6426_();
        return copy;
    }

    /** shrink */
    public void m_41774_(int amount) { count -= amount; }

    /** getDamageValue */
    public int m_41773_() { return damage; }

    /** setDamageValue */
    public void m_41721_(int damage) { this.damage = damage; }

    /** getMaxDamage */
    public int m_41776_() { return item.getMaxDamage(); }

    /** hurtAndBreak: when the damage reaches the maximum the stack breaks and onBroken runs */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (m_41776_() <= 0) return;
        damage += amount;
        if (damage >= m_41776_()) {
            onBroken.accept(entity);
            m_41774_(1);
            damage = 0;
        }
    }

    /** enchant */
    public void m_41663_(Enchantment enchantment, int level) {
        ListTag enchantments = m_41784_().m_128437_("Enchantments", 10);
        CompoundTag entry = new CompoundTag();
        entry.m_128359_("id", enchantment.id());
        entry.m_128405_("lvl", level);
        enchantments.add(entry);
        m_41784_().m_128365_("Enchantments", enchantments);
    }

    public Component getHoverName() { return item.m_7626_(this); }

    /** getTooltipLines: the name, then the item's hover text; Forge then posts ItemTooltipEvent */
    public List<Component> m_41651_(Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>();
        lines.add(getHoverName());
        item.m_7373_(this, player == null ? null : player.m_9236_(), lines, flag);
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines, flag));
        return lines;
    }
}
