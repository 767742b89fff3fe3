// Stand-in for Iron's Spells.
package io.redspace.ironsspellbooks.item;

import io.redspace.ironsspellbooks.item.weapons.AttributeContainer;
import java.util.List;
import net.minecraft.world.item.Item;

public class SpellBook extends Item {
    private final int maxSpellSlots;
    private List<AttributeContainer> attributes = List.of();
    public SpellBook(int maxSpellSlots) {
        super(new Item.Properties().m_41487_(1));
        this.maxSpellSlots = maxSpellSlots;
    }
    public SpellBook withSpellbookAttributes(AttributeContainer... attributes) {
        this.attributes = List.of(attributes);
        return this;
    }
    public int getMaxSpellSlots() { return maxSpellSlots; }
    public List<AttributeContainer> getSpellbookAttributes() { return attributes; } // stand-in only
}
