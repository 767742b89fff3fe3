// Stand-in for Iron's Spells.
package io.redspace.ironsspellbooks.item.armor;

import net.minecraft.world.item.ArmorMaterial;

public interface IronsExtendedArmorMaterial extends ArmorMaterial {
}
