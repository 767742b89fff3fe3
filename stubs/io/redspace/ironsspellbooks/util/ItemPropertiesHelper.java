// Stand-in for Iron's Spells.
package io.redspace.ironsspellbooks.util;

import net.minecraft.world.item.Item;

public class ItemPropertiesHelper {
    public static Item.Properties equipment() { return new Item.Properties().m_41487_(1); }
}
