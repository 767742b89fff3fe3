/*
 * Tests the Transmute spell, which turns dropped ingots into the next metal along copper, tin,
 * iron, silver, gold. Five fresh items are bound to the forge:ingots tags so the spell recognises
 * them; drop places item entities on the z axis, and contents reads an entity's item and count.
 * The tests cover a level 1 cast's item budget and stack splitting, the refusal when nothing can
 * be raised, and the info lines.
 */
package net.norrera.caverns_and_chasms_spellbooks.core.spells.evocation;

import static org.junit.jupiter.api.Assertions.*;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import java.util.List;
import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.*;
import net.norrera.caverns_and_chasms_spellbooks.core.ModTest;
import net.norrera.caverns_and_chasms_spellbooks.core.registry.CavernsAndChasmsSpellbooksSpells;
import org.junit.jupiter.api.*;

class TransmuteSpellTest extends ModTest {
    static final List<Item> INGOTS = List.of(ingot(), ingot(), ingot(), ingot(), ingot());
    static final Item COPPER = INGOTS.get(0), TIN = INGOTS.get(1), IRON = INGOTS.get(2), SILVER = INGOTS.get(3), GOLD = INGOTS.get(4);
    final ServerLevel level = new ServerLevel(RandomSource.m_216335_(0));
    final ServerPlayer caster = new ServerPlayer(level);
    final TransmuteSpell spell = (TransmuteSpell) CavernsAndChasmsSpellbooksSpells.TRANSMUTE.get();

    static Item ingot() { return new Item(new Item.Properties()); }

    // Forge and other mods fill the forge:ingots tags.
    @BeforeAll
    static void bindIngotTags() {
        List<String> metals = List.of("copper", "tin", "iron", "silver", "gold");
        for (int i = 0; i < 5; i++)
            BuiltInRegistries.f_257033_.bindTag(TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("forge", "ingots/" + metals.get(i))), List.of(INGOTS.get(i)));
    }

    ItemEntity drop(Item item, int count, double distance) {
        // The upward velocity of 0.2 is what a split-off stack must copy.
        ItemEntity entity = new ItemEntity(level, 0, 0, distance, new ItemStack(item, count));
        entity.m_20256_(new Vec3(0, 0.2, 0));
        level.m_7967_(entity);
        return entity;
    }

    static List<Object> contents(ItemEntity entity) { return List.of(entity.m_32055_().m_41720_(), entity.m_32055_().m_41613_()); }

    @Test
    void aLevelOneCastRaisesTheNearestSixteenIngotsOneStepAndLeavesGoldAlone() {
        ItemEntity copper = drop(COPPER, 10, 1), gold = drop(GOLD, 5, 2), iron = drop(IRON, 40, 3);
        assertTrue(spell.checkPreCastConditions(level, 1, caster, new MagicData()));
        spell.onCast(level, 1, caster, CastSource.SPELLBOOK, new MagicData());
        // Budget 16, nearest first: copper at 1 turns all 10 to tin, gold at 2 is skipped, and
        // iron at 3 gives 6 more, leaving 34 iron.
        assertEquals(List.of(List.of(TIN, 10), List.of(GOLD, 5), List.of(IRON, 34)), List.of(contents(copper), contents(gold), contents(iron)));
        // The 6 raised iron leave as a new silver entity.
        ItemEntity silver = level.m_45976_(ItemEntity.class, new AABB(-9, -9, -9, 9, 9, 9)).stream().filter(e -> e.m_32055_().m_41720_() == SILVER).findFirst().orElseThrow();
        assertEquals(List.of(SILVER, 6), contents(silver));
        assertEquals(0, silver.m_20238_(iron.m_20182_()));
        assertEquals(0.2, silver.m_20184_().f_82480_);
        assertEquals(10, silver.pickupDelay);
    }

    @Test
    void withNoUpgradableIngotWithinSixBlocksTheCastIsRefusedWithARedError() {
        // Copper at 6.5 is past the 6-block radius and gold has no next metal, so nothing
        // qualifies.
        drop(COPPER, 3, 6.5);
        drop(GOLD, 3, 1);
        assertFalse(spell.checkPreCastConditions(level, 1, caster, new MagicData()));
        MutableComponent error = text(caster.messages.get(0).text());
        assertEquals(List.of("ui.caverns_and_chasms_spellbooks.cast_error_no_ingots", ChatFormatting.RED, true), List.of(error.contents, error.style, caster.messages.get(0).actionBar()));
    }

    @Test
    void itsInfoShowsTheRadiusAndTheItemBudget() {
        List<MutableComponent> info = spell.getUniqueInfo(3, caster);
        // Level 3 shows a budget of 48, against 16 at level 1, while the radius text is 6.0.
        assertEquals(List.of("6.0", "ui.caverns_and_chasms_spellbooks.max_items_transmuted", 48), List.of(info.get(0).args[0], info.get(1).contents, info.get(1).args[0]));
    }
}
