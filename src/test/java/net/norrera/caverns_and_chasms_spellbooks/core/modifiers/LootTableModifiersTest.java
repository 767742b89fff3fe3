/*
 * Tests the global loot modifier that appends one roll of a named loot table. roll builds a loot
 * context for a chest id over a random level and the loaded loot tables, then applies the modifier
 * to a list holding only BREAD. The shipped ancient_city modifier must add one spell book or
 * amulet after the bread, and only for the ancient city chest; a modifier naming an unknown table
 * must return the loot unchanged.
 */
package net.norrera.caverns_and_chasms_spellbooks.core.modifiers;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.fml.ModLoader;
import net.norrera.caverns_and_chasms_spellbooks.core.ModTest;
import net.norrera.caverns_and_chasms_spellbooks.core.registry.CavernsAndChasmsSpellbooksItems;
import org.junit.jupiter.api.Test;

class LootTableModifiersTest extends ModTest {
    /**
     * One shared stack lets assertSame prove the modifier keeps the incoming entry in front.
     */
    static final ItemStack BREAD = new ItemStack(new Item(new Item.Properties()));

    static List<ItemStack> roll(IGlobalLootModifier modifier, String chest) {
        LootContext context = new LootContext(new ServerLevel(RandomSource.m_216327_()), new LootDataResolver(ModLoader.LOOT_TABLES), new ResourceLocation(chest));
        return modifier.apply(new ObjectArrayList<>(List.of(BREAD)), context);
    }

    @Test
    void theShippedModifierAppendsItsTableToItsChestOnly() {
        IGlobalLootModifier modifier = ModLoader.LOOT_MODIFIERS.get(new ResourceLocation("caverns_and_chasms_spellbooks", "ancient_city"));
        List<ItemStack> loot = roll(modifier, "minecraft:chests/ancient_city");
        assertEquals(2, loot.size());
        assertSame(BREAD, loot.get(0));
        assertTrue(List.of(CavernsAndChasmsSpellbooksItems.SPINEL_SPELL_BOOK.get(), CavernsAndChasmsSpellbooksItems.ZIRCONIA_AMULET.get()).contains(loot.get(1).m_41720_()));
        assertEquals(List.of(BREAD), roll(modifier, "minecraft:chests/simple_dungeon"));
    }

    @Test
    void anUnknownTableLeavesTheLootAsItWas() {
        LootTableModifiers modifier = LootTableModifiers.CODEC.get().decode(JsonParser.parseString("{\"conditions\": [], \"table\": \"caverns_and_chasms_spellbooks:none\"}"));
        assertEquals(List.of(BREAD), roll(modifier, "minecraft:chests/ancient_city"));
    }
}
