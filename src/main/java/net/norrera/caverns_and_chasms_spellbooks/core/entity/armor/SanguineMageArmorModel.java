/*
 * Supplies GeckoLib with the geometry, texture and animation locations for the sanguine mage armor
 * item, each built as a fixed ResourceLocation on every call.
 */
package net.norrera.caverns_and_chasms_spellbooks.core.entity.armor;

import net.norrera.caverns_and_chasms_spellbooks.core.item.armor.SanguineMageArmorItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class SanguineMageArmorModel extends GeoModel<SanguineMageArmorItem> {
    @Override
    public ResourceLocation getModelResource(SanguineMageArmorItem object) {
        return new ResourceLocation("caverns_and_chasms_spellbooks", "geo/sanguine_mage_armor.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(SanguineMageArmorItem object) {
        return new ResourceLocation("caverns_and_chasms_spellbooks", "textures/models/armor/sanguine_mage_armor.png");
    }

    @Override
    public ResourceLocation getAnimationResource(SanguineMageArmorItem animatable) {
        // Animations come from another namespace, shared with the necromium armor model.
        return new ResourceLocation("irons_spellbooks", "animations/wizard_armor_animation.json");
    }
}
