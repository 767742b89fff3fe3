/*
 * Supplies GeckoLib with the geometry, texture and animation locations for the necromium battle
 * mage armor item. The geometry and texture come from this mod's namespace, while the animation
 * file is borrowed from the irons_spellbooks namespace.
 */
package net.norrera.caverns_and_chasms_spellbooks.core.entity.armor;

import net.norrera.caverns_and_chasms_spellbooks.core.item.armor.NecromiumBattleMageArmorItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class NecromiumBattleMageArmorModel extends GeoModel<NecromiumBattleMageArmorItem> {
    @Override
    public ResourceLocation getModelResource(NecromiumBattleMageArmorItem object) {
        return new ResourceLocation("caverns_and_chasms_spellbooks", "geo/necromium_battle_mage_armor.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(NecromiumBattleMageArmorItem object) {
        return new ResourceLocation("caverns_and_chasms_spellbooks",
                "textures/models/armor/necromium_battle_mage_armor.png");
    }

    @Override
    public ResourceLocation getAnimationResource(NecromiumBattleMageArmorItem animatable) {
        // The same animation file is returned by the sanguine armor model, so both armors share
        // one animation set.
        return new ResourceLocation("irons_spellbooks", "animations/wizard_armor_animation.json");
    }
}
