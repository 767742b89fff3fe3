// Stand-in for Minecraft.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private static final EntityType<ItemEntity> TYPE = new EntityType<>(null, 0.25F, 0.25F);
    private ItemStack stack;
    public int pickupDelay; // stand-in only: public for tests
    /**
     * No random initial motion, unlike Minecraft's constructor.
     */
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        super(TYPE, level);
        m_6034_(x, y, z);
        this.stack = stack;
    }
    public ItemStack m_32055_() { return stack; }
    public void m_32045_(ItemStack stack) { this.stack = stack; }
    public void m_32010_(int delay) { pickupDelay = delay; }
}
