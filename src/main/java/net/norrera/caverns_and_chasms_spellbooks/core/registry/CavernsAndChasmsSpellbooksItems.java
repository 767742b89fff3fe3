/*
 * Declares the mod's items on a DeferredRegister: two four-piece armor sets, a spell book with
 * attribute changes, and an amulet. Each field holds a RegistryObject whose supplier runs only
 * when the register is attached to the event bus through register(). The creative tab reads these
 * same fields, and getItems exposes all of them together.
 */
package net.norrera.caverns_and_chasms_spellbooks.core.registry;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.item.SpellBook;
import io.redspace.ironsspellbooks.item.weapons.AttributeContainer;
import io.redspace.ironsspellbooks.util.ItemPropertiesHelper;

import java.util.Collection;

import net.norrera.caverns_and_chasms_spellbooks.core.item.ZirconiaAmuletItem;
import net.norrera.caverns_and_chasms_spellbooks.core.item.armor.NecromiumBattleMageArmorItem;
import net.norrera.caverns_and_chasms_spellbooks.core.item.armor.SanguineMageArmorItem;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CavernsAndChasmsSpellbooksItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "caverns_and_chasms_spellbooks");

    /**
     * Returns the register's entries, which include every item registered below in field order.
     */
    public static Collection<RegistryObject<Item>> getItems() {
        return ITEMS.getEntries();
    }

    /**
     * The four pieces share one class and differ only by ArmorItem.Type, which picks the slot.
     */
    public static final RegistryObject<Item> NECROMIUM_BATTLE_MAGE_HELMET = ITEMS.register("necromium_battle_mage_helmet", () -> new NecromiumBattleMageArmorItem(ArmorItem.Type.HELMET, ItemPropertiesHelper.equipment()));
    public static final RegistryObject<Item> NECROMIUM_BATTLE_MAGE_CHESTPLATE = ITEMS.register("necromium_battle_mage_chestplate", () -> new NecromiumBattleMageArmorItem(ArmorItem.Type.CHESTPLATE, ItemPropertiesHelper.equipment()));
    public static final RegistryObject<Item> NECROMIUM_BATTLE_MAGE_LEGGINGS = ITEMS.register("necromium_battle_mage_leggings", () -> new NecromiumBattleMageArmorItem(ArmorItem.Type.LEGGINGS, ItemPropertiesHelper.equipment()));
    public static final RegistryObject<Item> NECROMIUM_BATTLE_MAGE_BOOTS = ITEMS.register("necromium_battle_mage_boots", () -> new NecromiumBattleMageArmorItem(ArmorItem.Type.BOOTS, ItemPropertiesHelper.equipment()));

    /**
     * Each piece is a SanguineMageArmorItem, so each gains the 0.05 Lifesteal modifier in its own
     * slot.
     */
    public static final RegistryObject<Item> SANGUINE_MAGE_HELMET = ITEMS.register("sanguine_mage_helmet", () -> new SanguineMageArmorItem(ArmorItem.Type.HELMET, ItemPropertiesHelper.equipment()));
    public static final RegistryObject<Item> SANGUINE_MAGE_CHESTPLATE = ITEMS.register("sanguine_mage_chestplate", () -> new SanguineMageArmorItem(ArmorItem.Type.CHESTPLATE, ItemPropertiesHelper.equipment()));
    public static final RegistryObject<Item> SANGUINE_MAGE_LEGGINGS = ITEMS.register("sanguine_mage_leggings", () -> new SanguineMageArmorItem(ArmorItem.Type.LEGGINGS, ItemPropertiesHelper.equipment()));
    public static final RegistryObject<Item> SANGUINE_MAGE_BOOTS = ITEMS.register("sanguine_mage_boots", () -> new SanguineMageArmorItem(ArmorItem.Type.BOOTS, ItemPropertiesHelper.equipment()));

    /**
     * Uses plain Item.Properties with m_41487_(1) instead of the equipment helper the armor uses.
     */
    public static final RegistryObject<Item> ZIRCONIA_AMULET = ITEMS.register("zirconia_amulet", () -> new ZirconiaAmuletItem(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> SPINEL_SPELL_BOOK = ITEMS.register(
            "spinel_spell_book",
            () -> new SpellBook(10).withSpellbookAttributes(
                    new AttributeContainer(AttributeRegistry.SPELL_RESIST, -0.2, AttributeModifier.Operation.MULTIPLY_BASE),
                    new AttributeContainer(AttributeRegistry.MANA_REGEN, 0.25, AttributeModifier.Operation.MULTIPLY_BASE),
                    new AttributeContainer(AttributeRegistry.MAX_MANA, 100.0, AttributeModifier.Operation.ADDITION)
            )
    );

    /**
     * Must be called once with the mod event bus; until the registry event fires, get() on these
     * fields cannot return an item.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
