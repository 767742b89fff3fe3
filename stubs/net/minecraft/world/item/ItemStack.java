// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null, 0);
    private final Item item;
    private int count;
    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }
    public Item m_41720_() { return item; }
    public int m_41613_() { return count; }
    public void m_41774_(int amount) { count -= amount; }
    public boolean m_41619_() { return item == null || count <= 0; }
    /**
     * Empty stacks give a new stack here; Minecraft returns EMPTY.
     */
    public ItemStack m_41777_() { return new ItemStack(item, count); }
    public boolean m_204117_(TagKey<Item> tag) {
        return BuiltInRegistries.f_257033_.m_203431_(tag).map(set -> set.m_203614_().anyMatch(h -> h.m_203334_() == item)).orElse(false);
    }
}
