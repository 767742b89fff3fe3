// Stand-in for Iron's Spells.
package io.redspace.ironsspellbooks.item.armor;

import io.redspace.ironsspellbooks.item.weapons.AttributeContainer;
import net.minecraft.world.item.ArmorItem;

public class ImbuableChestplateArmorItem extends ArmorItem {
    /**
     * Attributes ignored here, unlike Iron's Spells.
     */
    public ImbuableChestplateArmorItem(IronsExtendedArmorMaterial material, Type type, Properties properties, AttributeContainer... attributes) {
        super(material, type, properties);
    }
}
