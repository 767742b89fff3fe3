/*
 * A long-cast spell that upgrades dropped ingots lying within 6 blocks of the caster by one step
 * along the fixed chain copper, tin, iron, silver, gold, matched by forge item tags.
 * checkPreCastConditions refuses the cast unless at least one item entity in range can be
 * upgraded. onCast then visits item entities nearest first and spends a budget of 16 items per
 * spell level. It either replaces a whole stack in place or splits off the converted part as a new
 * item entity. The item produced is the first entry of the target tag in the item registry, so
 * which ingot appears depends on what the tag contains.
 */
package net.norrera.caverns_and_chasms_spellbooks.core.spells.evocation;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;
import io.redspace.ironsspellbooks.api.util.Utils;
import io.redspace.ironsspellbooks.capabilities.magic.MagicManager;

import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class TransmuteSpell extends AbstractSpell {
    private final ResourceLocation spellId = ResourceLocation.fromNamespaceAndPath("caverns_and_chasms_spellbooks", "transmute");
    /**
     * Used both to grow the search box and as the spherical distance limit, and shown in the
     * tooltip.
     */
    public static final float RADIUS = 6F;

    /**
     * The order of checks in getUpgradeTagFor turns these five tags into the upgrade chain.
     */
    private static final TagKey<Item> COPPER_INGOTS_TAG = TagKey.m_203882_(Registries.f_256913_, ResourceLocation.fromNamespaceAndPath("forge", "ingots/copper"));
    private static final TagKey<Item> TIN_INGOTS_TAG = TagKey.m_203882_(Registries.f_256913_, ResourceLocation.fromNamespaceAndPath("forge", "ingots/tin"));
    private static final TagKey<Item> IRON_INGOTS_TAG = TagKey.m_203882_(Registries.f_256913_, ResourceLocation.fromNamespaceAndPath("forge", "ingots/iron"));
    private static final TagKey<Item> SILVER_INGOTS_TAG = TagKey.m_203882_(Registries.f_256913_, ResourceLocation.fromNamespaceAndPath("forge", "ingots/silver"));
    private static final TagKey<Item> GOLD_INGOTS_TAG = TagKey.m_203882_(Registries.f_256913_, ResourceLocation.fromNamespaceAndPath("forge", "ingots/gold"));

    @Override
    public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
        // Tooltip lines: the radius truncated to one decimal place, and the item cap for this
        // level, for example 32 at level 2.
        return List.of(
                Component.m_237110_("ui.irons_spellbooks.radius", Utils.stringTruncation(RADIUS, 1)),
                Component.m_237110_("ui.caverns_and_chasms_spellbooks.max_items_transmuted", getMaxItemsTransmuted(spellLevel))
        );
    }

    /**
     * Epic or better, evocation school, levels 1 to 4, 150-second cooldown.
     */
    private final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.EPIC)
            .setSchoolResource(SchoolRegistry.EVOCATION_RESOURCE)
            .setMaxLevel(4)
            .setCooldownSeconds(150)
            .build();

    public TransmuteSpell() {
        this.baseManaCost = 200;
        this.manaCostPerLevel = 25;
        this.baseSpellPower = 0;
        this.spellPowerPerLevel = 0;
        // The 20 here is the charge time of the LONG cast.
        this.castTime = 20;
    }

    @Override
    public CastType getCastType() {
        return CastType.LONG;
    }

    @Override
    public DefaultConfig getDefaultConfig() {
        return defaultConfig;
    }

    @Override
    public ResourceLocation getSpellResource() {
        return spellId;
    }

    private int getMaxItemsTransmuted(int spellLevel) {
        // Level 1 allows 16 items; level 4 allows 64.
        return 16 * spellLevel;
    }

    public Optional<SoundEvent> getCastStartSound() {
        return Optional.of(SoundEvents.f_11868_);
    }

    @Override
    public boolean checkPreCastConditions(Level world, int spellLevel, LivingEntity entity, MagicData playerMagicData) {
        // The box grown by RADIUS is a cube, and the squared-distance check against 36 trims it to
        // a sphere. anyMatch stops at the first item that can be upgraded.
        boolean hasValidTarget = world.m_45976_(ItemEntity.class, entity.m_20191_().m_82400_(RADIUS))
                .stream()
                .filter(itemEntity -> itemEntity.m_6084_()
                        && itemEntity.m_20238_(entity.m_20182_()) <= RADIUS * RADIUS)
                .anyMatch(itemEntity -> getUpgradeTagFor(itemEntity.m_32055_()) != null);

        if (!hasValidTarget) {
            // Only a ServerPlayer is told why the cast failed; other casters are refused silently.
            if (entity instanceof ServerPlayer serverPlayer) {
                serverPlayer.m_5661_(
                        Component.m_237115_("ui.caverns_and_chasms_spellbooks.cast_error_no_ingots")
                                .m_130940_(ChatFormatting.RED),
                        true);
            }
            return false;
        }
        return true;
    }

    @Override
    public void onCast(Level world, int spellLevel, LivingEntity entity, CastSource castSource,
            MagicData playerMagicData) {
        int remainingBudget = getMaxItemsTransmuted(spellLevel);

        // Uses the same sphere filter as the pre-cast check, then sorts nearest first so the
        // budget is spent on the closest items.
        List<ItemEntity> nearbyItems = world.m_45976_(ItemEntity.class, entity.m_20191_().m_82400_(RADIUS))
                .stream()
                .filter(nearby -> nearby.m_6084_()
                        && nearby.m_20238_(entity.m_20182_()) <= RADIUS * RADIUS)
                .sorted(Comparator.comparingDouble(nearby -> nearby.m_20238_(entity.m_20182_())))
                .toList();

        for (ItemEntity itemEntity : nearbyItems) {
            if (remainingBudget <= 0) {
                break;
            }

            ItemStack stack = itemEntity.m_32055_();
            // Items that cannot be upgraded, and tags with no registered item, are skipped without
            // using any budget.
            TagKey<Item> outputTag = getUpgradeTagFor(stack);
            if (outputTag == null) {
                continue;
            }

            Optional<Item> outputItem = getFirstItemInTag(outputTag);
            if (outputItem.isEmpty()) {
                continue;
            }

            // For example, with a budget of 16 and a stack of 40, 16 are converted and the budget
            // drops to 0, so the loop stops on the next item. With a budget of 32 and a stack of
            // 10, all 10 are converted and 22 remain.
            int amountToConvert = Math.min(stack.m_41613_(), remainingBudget);
            remainingBudget -= amountToConvert;

            // amountToConvert is never more than the count, so this branch runs only when the
            // whole stack fits in the budget; the entity keeps its place and gets an output stack
            // of equal size.
            if (amountToConvert >= stack.m_41613_()) {
                itemEntity.m_32045_(new ItemStack(outputItem.get(), stack.m_41613_()));
            } else {
                // In the partial case the new entity spawns at the source's position, takes its
                // m_20184_ value, and is given m_32010_(10).
                stack.m_41774_(amountToConvert);
                ItemEntity transmuted = new ItemEntity(world, itemEntity.m_20185_(), itemEntity.m_20186_(), itemEntity.m_20189_(),
                        new ItemStack(outputItem.get(), amountToConvert));
                transmuted.m_20256_(itemEntity.m_20184_());
                transmuted.m_32010_(10);
                world.m_7967_(transmuted);
            }

            // Twelve particles rise 0.25 above each entity that was converted.
            MagicManager.spawnParticles(world, ParticleTypes.f_123759_,
                    itemEntity.m_20185_(), itemEntity.m_20186_() + 0.25, itemEntity.m_20189_(), 12, 0.2, 0.2, 0.2, 0.01, false);
        }

        // Called once after the loop, even if only part of the budget was used.
        super.onCast(world, spellLevel, entity, castSource, playerMagicData);
    }

    /**
     * Branches are tested in chain order, so a stack in several of these tags follows the first
     * one that matches. Gold returns null, which makes it the end of the chain.
     */
    private TagKey<Item> getUpgradeTagFor(ItemStack stack) {
        if (stack.m_204117_(COPPER_INGOTS_TAG)) {
            return TIN_INGOTS_TAG;
        } else if (stack.m_204117_(TIN_INGOTS_TAG)) {
            return IRON_INGOTS_TAG;
        } else if (stack.m_204117_(IRON_INGOTS_TAG)) {
            return SILVER_INGOTS_TAG;
        } else if (stack.m_204117_(SILVER_INGOTS_TAG)) {
            return GOLD_INGOTS_TAG;
        }
        return null;
    }

    private static Optional<Item> getFirstItemInTag(TagKey<Item> tag) {
        // Empty when the tag is absent from the registry or has no entries; otherwise the first
        // holder's item.
        return BuiltInRegistries.f_257033_.m_203431_(tag)
                .flatMap(named -> named.m_203614_().findFirst())
                .map(Holder::m_203334_);
    }
}
