// Stand-in for Iron's Spells.
package io.redspace.ironsspellbooks.api.registry;

import net.minecraft.world.entity.ai.attributes.Attribute;

public class AttributeRegistry {
    public static final Attribute SPELL_RESIST = new Attribute("attribute.irons_spellbooks.spell_resist");
    public static final Attribute MANA_REGEN = new Attribute("attribute.irons_spellbooks.mana_regen");
    public static final Attribute MAX_MANA = new Attribute("attribute.irons_spellbooks.max_mana");
}
