/*
 * Tests the mod's items once the mod has loaded. worn collects each attribute modifier an item
 * gives in a slot as an amount and operation pair, so whole maps can be compared at once. The
 * tests check the armor modifiers and the Sanguine lifesteal, the Sanguine heal effects, the armor
 * renderers' models, the Spinel spell book's slots and attributes, and the creative tab's icon and
 * order. They also check that every item, spell and key named in the source has its translation
 * and asset files.
 */
package net.norrera.caverns_and_chasms_spellbooks.core.registry;

import static net.norrera.caverns_and_chasms_spellbooks.core.registry.CavernsAndChasmsSpellbooksItems.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.teamabnormals.blueprint.core.util.NetworkUtil;
import com.teamabnormals.caverns_and_chasms.core.registry.*;
import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.item.SpellBook;
import io.redspace.ironsspellbooks.item.weapons.AttributeContainer;
import java.nio.file.*;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation;
import net.minecraft.world.item.*;
import net.norrera.caverns_and_chasms_spellbooks.core.ModTest;
import net.norrera.caverns_and_chasms_spellbooks.core.entity.armor.*;
import net.norrera.caverns_and_chasms_spellbooks.core.item.armor.*;
import org.junit.jupiter.api.Test;

class CavernsAndChasmsSpellbooksItemsTest extends ModTest {
    static final String MOD = "caverns_and_chasms_spellbooks";

    /** The amount of each modifier worn in the slot, by attribute. */
    static Map<Attribute, Object> worn(Item item, EquipmentSlot slot) {
        Map<Attribute, Object> amounts = new HashMap<>();
        // A later modifier for the same attribute overwrites an earlier one in the map.
        item.getAttributeModifiers(slot, new ItemStack(item)).forEach((attribute, m) -> amounts.put(attribute, List.of(m.amount(), m.operation())));
        return amounts;
    }

    @Test
    void armourHasItsMaterialsModifiersInItsSlotAndSanguineAddsLifestealThereOnly() {
        Attribute lifesteal = CCAttributes.LIFESTEAL.get(), armor = Attributes.f_22284_, toughness = Attributes.f_22285_;
        // Worked from the material: chestplate defense 8 (the second of 3, 8, 6, 3) and toughness
        // 2.0, plus the Sanguine lifesteal of 0.05 as MULTIPLY_BASE.
        assertEquals(Map.of(armor, List.of(8.0, Operation.ADDITION), toughness, List.of(2.0, Operation.ADDITION), lifesteal, List.of(0.05, Operation.MULTIPLY_BASE)),
                worn(SANGUINE_MAGE_CHESTPLATE.get(), EquipmentSlot.CHEST));
        // Checked in the feet slot, the chestplate gives no modifiers at all.
        assertEquals(Map.of(), worn(SANGUINE_MAGE_CHESTPLATE.get(), EquipmentSlot.FEET));
        assertEquals(Map.of(armor, List.of(8.0, Operation.ADDITION), toughness, List.of(3.0, Operation.ADDITION)), worn(NECROMIUM_BATTLE_MAGE_CHESTPLATE.get(), EquipmentSlot.CHEST));
    }

    @Test
    void causeHealEffectsSpawnsThreeHeartsNearTheEntityAndPlaysTheHealSoundAtIt() {
        ServerPlayer entity = new ServerPlayer(new ServerLevel(RandomSource.m_216327_()));
        entity.m_6034_(5, 10, 5);
        // SPAWNED is static and shared, so it is cleared first to count only this call's
        // particles.
        NetworkUtil.SPAWNED.clear();
        SanguineMageArmorItem.causeHealEffects(entity, 2);
        assertEquals(3, NetworkUtil.SPAWNED.size());
        for (NetworkUtil.Particle heart : NetworkUtil.SPAWNED) {
            double height = heart.position().f_82480_ - entity.m_20188_();
            // Only x and height are bounded: x within 0.45 of 5, and height 0.1 to 0.4 above the
            // eyes; z is not checked.
            assertTrue(heart.name().equals("minecraft:heart") && Math.abs(heart.position().f_82479_ - 5) <= 0.45 && height >= 0.1 && height <= 0.4, heart::toString);
        }
        assertSame(CCSoundEvents.SANGUINE_HEAL.get(), entity.m_9236_().sounds.get(0).sound());
        // A squared distance of 0 means the sound plays exactly at the entity.
        assertEquals(0, entity.m_9236_().sounds.get(0).position().m_82557_(entity.m_20182_()));
    }

    @Test
    void theArmourRenderersUseTheirModelsAndTheBookHasTenSlotsAndItsAttributes() {
        // Helmet and boots are checked here, so the renderers are shown to work on pieces other
        // than the chestplate.
        assertInstanceOf(NecromiumBattleMageArmorModel.class, ((NecromiumBattleMageArmorItem) NECROMIUM_BATTLE_MAGE_HELMET.get()).supplyRenderer().getGeoModel());
        assertInstanceOf(SanguineMageArmorModel.class, ((SanguineMageArmorItem) SANGUINE_MAGE_BOOTS.get()).supplyRenderer().getGeoModel());
        SpellBook book = (SpellBook) SPINEL_SPELL_BOOK.get();
        assertEquals(10, book.getMaxSpellSlots());
        // List equality also fixes the order: spell resist, then mana regen, then max mana.
        assertEquals(List.of(new AttributeContainer(AttributeRegistry.SPELL_RESIST, -0.2, Operation.MULTIPLY_BASE),
                new AttributeContainer(AttributeRegistry.MANA_REGEN, 0.25, Operation.MULTIPLY_BASE),
                new AttributeContainer(AttributeRegistry.MAX_MANA, 100.0, Operation.ADDITION)), book.getSpellbookAttributes());
    }

    @Test
    void theTabShowsTheBookAsIconAndTheTenItemsInOrder() {
        CreativeModeTab tab = CavernsAndChasmsSpellbooksCreativeTab.CAVERNS_AND_CHASMS_SPELLBOOKS_TAB.get();
        assertEquals("creativetab.caverns_and_chasms_spellbooks_tab", text(tab.displayName).contents);
        assertSame(SPINEL_SPELL_BOOK.get(), tab.iconGenerator.get().m_41720_());
        List<Item> shown = new ArrayList<>(), armourThenBookThenAmulet = new ArrayList<>(getItems().stream().map(item -> item.get()).toList());
        // The parameters are null, and each stack the generator outputs is recorded in the order
        // it is emitted.
        tab.displayItemsGenerator.accept(null, item -> shown.add(item.m_5456_()));
        // getItems holds the book at index 9; the swap moves it to 8, ahead of the item that was
        // there, which is the order the tab must show.
        Collections.swap(armourThenBookThenAmulet, 8, 9);
        assertEquals(armourThenBookThenAmulet, shown);
        assertSame(SPINEL_SPELL_BOOK.get(), shown.get(8));
    }

    @Test
    void everyResourceAndTranslationKeyTheCodeNamesShips() throws Exception {
        // This is a relative path, so the tests must run from the project root.
        Path assets = Path.of("src/main/resources/assets", MOD);
        Set<String> lang = JsonParser.parseString(Files.readString(assets.resolve("lang/en_us.json"))).getAsJsonObject().keySet();
        List<String> keys = new ArrayList<>(), files = new ArrayList<>();
        // Collects every quoted ui. or creativetab. key in this mod's namespace from all Java
        // sources.
        for (Path source : Files.walk(Path.of("src/main/java")).filter(Files::isRegularFile).toList())
            for (Matcher key = Pattern.compile("\"((ui|creativetab)\\." + MOD + "[\\w.]*)\"").matcher(Files.readString(source)); key.find(); ) keys.add(key.group(1));
        // Each item in the mod's namespace needs a name key, an item model and a texture.
        for (var item : BuiltInRegistries.f_257033_.m_6566_().stream().filter(id -> id.namespace().equals(MOD)).toList()) {
            keys.add("item." + MOD + "." + item.path());
            Collections.addAll(files, "models/item/" + item.path() + ".json", "textures/item/" + item.path() + ".png");
        }
        // Each spell needs a name key, a .guide key and a spell icon.
        for (String spell : List.of("mimery", "transmute")) {
            Collections.addAll(keys, "spell." + MOD + "." + spell, "spell." + MOD + "." + spell + ".guide");
            files.add("textures/gui/spell_icons/" + spell + ".png");
        }
        // Model and texture paths are taken with null arguments and must also exist under the
        // assets folder.
        for (var model : List.of(new NecromiumBattleMageArmorModel(), new SanguineMageArmorModel()))
            Collections.addAll(files, model.getModelResource(null).path(), model.getTextureResource(null).path());
        // The total pins the key set: ten item keys and four spell keys would leave four found in
        // source, so adding or dropping a key in code changes it.
        assertEquals(18, keys.size());
        assertTrue(lang.containsAll(keys), keys::toString);
        files.forEach(file -> assertTrue(Files.exists(assets.resolve(file)), file));
    }
}
