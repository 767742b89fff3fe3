/*
 * Armor piece for the sanguine mage set. It adds a flat Lifesteal modifier to whatever the parent
 * class reports for the slot the piece is worn in. A static helper plays the heal feedback: three
 * particles around an entity and a sound at its position. A client-only method supplies the
 * GeckoLib renderer built on SanguineMageArmorModel.
 */
package net.norrera.caverns_and_chasms_spellbooks.core.item.armor;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.teamabnormals.blueprint.core.util.NetworkUtil;
import com.teamabnormals.caverns_and_chasms.core.registry.CCAttributes;
import com.teamabnormals.caverns_and_chasms.core.registry.CCSoundEvents;

import io.redspace.ironsspellbooks.entity.armor.GenericCustomArmorRenderer;
import io.redspace.ironsspellbooks.item.armor.ImbuableChestplateArmorItem;
import io.redspace.ironsspellbooks.item.weapons.AttributeContainer;

import java.util.UUID;

import net.norrera.caverns_and_chasms_spellbooks.core.entity.armor.SanguineMageArmorModel;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class SanguineMageArmorItem extends ImbuableChestplateArmorItem {

    public SanguineMageArmorItem(Type slot, Item.Properties settings) {
        // The AttributeContainer array is empty, so the parent gets no extra imbued attributes
        // from this class, only the SANGUINE_MAGE material and the given slot type.
        super(CavernsAndChasmsSpellbooksArmorMaterials.SANGUINE_MAGE, slot, settings, new AttributeContainer[]{});
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        // Copies the parent's modifiers first so the Lifesteal entry is added beside them rather
        // than replacing them.
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        builder.putAll(super.getAttributeModifiers(slot, stack));

        // The UUID is looked up in f_265987_ by f_265916_, so the modifier id depends on the
        // piece's type and stays the same across calls.
        UUID uuid = f_265987_.get(f_265916_);
        // MULTIPLY_BASE adds base times 0.05: with a base of 1.0 the wearer's Lifesteal rises by
        // 0.05.
        builder.put(CCAttributes.LIFESTEAL.get(), new AttributeModifier(uuid, "Lifesteal", 0.05, AttributeModifier.Operation.MULTIPLY_BASE));

        // The built map is returned only when the asked slot equals m_40402_(); any other slot
        // gets the parent's result with no Lifesteal.
        return slot == this.m_40402_() ? builder.build() : super.getAttributeModifiers(slot, stack);
    }

    /**
     * healAmount is not read; the effects are the same for any amount.
     */
    public static void causeHealEffects(LivingEntity entity, float healAmount) {
        RandomSource random = entity.m_217043_();

        for(int i = 0; i < 3; ++i) {
            // Each axis speed is a random draw from the entity's RandomSource scaled by 0.02, so
            // the particles drift only slightly.
            double xSpeed = random.m_188583_() * 0.02;
            double ySpeed = random.m_188583_() * 0.02;
            double zSpeed = random.m_188583_() * 0.02;
            // Height is m_20188_() plus 0.1 plus a random value scaled by 0.3; x and z come from
            // m_20208_ and m_20262_ with 0.75.
            NetworkUtil.spawnParticle(ParticleTypes.f_123750_.m_5942_(), entity.m_20208_(0.75), entity.m_20188_() + 0.1f + random.m_188500_() * 0.3f, entity.m_20262_(0.75), xSpeed, ySpeed, zSpeed);
        }

        // Plays SANGUINE_HEAL once after the particles, at the entity's coordinates, with volume
        // and pitch of 1.0.
        entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), CCSoundEvents.SANGUINE_HEAL.get(), entity.m_5720_(), 1.0F, 1.0F);
    }

    /**
     * Client-only, so it must not be called from server code; each call builds a new renderer and
     * model.
     */
    @OnlyIn(Dist.CLIENT)
    public GeoArmorRenderer<?> supplyRenderer() {
        return new GenericCustomArmorRenderer(new SanguineMageArmorModel());
    }

}
