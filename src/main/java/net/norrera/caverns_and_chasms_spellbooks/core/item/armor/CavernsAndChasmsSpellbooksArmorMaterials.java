/*
 * Two armor materials for the mage sets, each holding a defense value per slot and one toughness
 * that the two overrides return; anything else the game asks of a material comes from
 * IronsExtendedArmorMaterial.
 */
package net.norrera.caverns_and_chasms_spellbooks.core.item.armor;

import io.redspace.ironsspellbooks.item.armor.IronsExtendedArmorMaterial;

import net.minecraft.world.item.ArmorItem;

/**
 * Defense per piece is given in the order helmet, chestplate, leggings, boots.
 */
public enum CavernsAndChasmsSpellbooksArmorMaterials implements IronsExtendedArmorMaterial {
    SANGUINE_MAGE(new int[]{3, 8, 6, 3}, 2.0F),
    NECROMIUM_BATTLE_MAGE(new int[]{3, 8, 6, 3}, 3.0F);

    private final int[] defense;
    private final float toughness;

    CavernsAndChasmsSpellbooksArmorMaterials(int[] defense, float toughness) {
        this.defense = defense;
        this.toughness = toughness;
    }

    @Override
    public int m_7366_(ArmorItem.Type type) {
        // Indexes by the slot's ordinal, so the array order must follow ArmorItem.Type: a
        // chestplate, ordinal 1, gets 8.
        return defense[type.ordinal()];
    }

    @Override
    public float m_6651_() {
        return toughness;
    }
}
