/*
 * Runs a client-side mod load and checks that its report lists the tab, both spells, the loot
 * modifier serializer and the two Forge bus subscriber classes, that each item in getItems is
 * bound under its own id, and that each spell's resource matches its registry id.
 */
package net.norrera.caverns_and_chasms_spellbooks.core.registry;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.Test;

/**
 * It does not extend ModTest, so it loads the mod itself to get the report.
 */
class ModLoadingTest {
    @Test
    void theStartRegistersTheItemsTabSpellsLootModifierAndForgeBusSubscribers() throws Exception {
        List<String> report = ModLoader.load(Dist.CLIENT);
        // Counts the items whose id looks up to the same instance.
        assertEquals(10, CavernsAndChasmsSpellbooksItems.getItems().stream().filter(item -> BuiltInRegistries.f_257033_.m_7745_(item.getId()) == item.get()).count());
        assertTrue(report.containsAll(List.of(
                "minecraft:creative_mode_tab caverns_and_chasms_spellbooks:caverns_and_chasms_spellbooks_tab",
                "irons_spellbooks:spells caverns_and_chasms_spellbooks:mimery",
                "irons_spellbooks:spells caverns_and_chasms_spellbooks:transmute",
                "forge:global_loot_modifier_serializers caverns_and_chasms_spellbooks:add_table",
                "FORGE bus subscriber: net.norrera.caverns_and_chasms_spellbooks.core.item.ZirconiaAmuletItem",
                "FORGE bus subscriber: net.norrera.caverns_and_chasms_spellbooks.core.client.CavernsAndChasmsSpellbooksClientEvents")), report::toString);
        for (var spell : List.of(CavernsAndChasmsSpellbooksSpells.MIMERY, CavernsAndChasmsSpellbooksSpells.TRANSMUTE))
            assertEquals(spell.getId(), spell.get().getSpellResource());
    }
}
