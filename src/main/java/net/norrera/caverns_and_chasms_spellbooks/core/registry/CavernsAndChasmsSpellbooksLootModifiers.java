/*
 * Registers the codec for LootTableModifiers under the mod id, so loot modifier JSON can name this
 * modifier by type.
 */
package net.norrera.caverns_and_chasms_spellbooks.core.registry;

import com.mojang.serialization.Codec;

import net.norrera.caverns_and_chasms_spellbooks.core.modifiers.LootTableModifiers;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CavernsAndChasmsSpellbooksLootModifiers {
    public static final DeferredRegister<Codec<? extends IGlobalLootModifier>> LOOT_MODIFIERS = DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "caverns_and_chasms_spellbooks");

    /**
     * Registers the memoized supplier itself, so this entry and LootTableModifiers.codec() give
     * back the same codec instance.
     */
    public static final RegistryObject<Codec<LootTableModifiers>> ADD_TABLE = LOOT_MODIFIERS.register("add_table", LootTableModifiers.CODEC);

    /**
     * Must run on the mod event bus before loot modifier data is loaded, or the "add_table" type
     * will not resolve.
     */
    public static void register(IEventBus modEventBus) {
        LOOT_MODIFIERS.register(modEventBus);
    }
}
