/*
 * Armor item for the Necromium battle mage set, used for the helmet as well as the chestplate; it
 * is built on the NECROMIUM_BATTLE_MAGE material and drawn by a GeckoLib renderer with the
 * Necromium model.
 */
package net.norrera.caverns_and_chasms_spellbooks.core.item.armor;

import io.redspace.ironsspellbooks.entity.armor.GenericCustomArmorRenderer;
import io.redspace.ironsspellbooks.item.armor.ImbuableChestplateArmorItem;
import io.redspace.ironsspellbooks.item.weapons.AttributeContainer;

import net.norrera.caverns_and_chasms_spellbooks.core.entity.armor.NecromiumBattleMageArmorModel;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class NecromiumBattleMageArmorItem extends ImbuableChestplateArmorItem {

    public NecromiumBattleMageArmorItem(Type slot, Item.Properties settings) {
        // The empty attribute array adds nothing beyond the material's armor and toughness.
        super(CavernsAndChasmsSpellbooksArmorMaterials.NECROMIUM_BATTLE_MAGE, slot, settings, new AttributeContainer[]{});
    }

    /**
     * Forge removes this method on the server side, so only client code may call it; each call
     * builds a new renderer and model.
     */
    @OnlyIn(Dist.CLIENT)
    public GeoArmorRenderer<?> supplyRenderer() {
        return new GenericCustomArmorRenderer(new NecromiumBattleMageArmorModel());
    }
}
