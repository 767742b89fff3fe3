/*
 * Mod entry point that Forge builds once: it takes this mod's event bus from the loading context
 * and passes it to the register methods for items, the creative tab, loot modifiers and spells,
 * whose entries are then added when that bus fires its registry events.
 */
package net.norrera.caverns_and_chasms_spellbooks.core;

import net.norrera.caverns_and_chasms_spellbooks.core.registry.CavernsAndChasmsSpellbooksCreativeTab;
import net.norrera.caverns_and_chasms_spellbooks.core.registry.CavernsAndChasmsSpellbooksItems;
import net.norrera.caverns_and_chasms_spellbooks.core.registry.CavernsAndChasmsSpellbooksLootModifiers;
import net.norrera.caverns_and_chasms_spellbooks.core.registry.CavernsAndChasmsSpellbooksSpells;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Forge constructs this class when it loads the mod; it hands every registry to the mod event bus.
 */
@Mod("caverns_and_chasms_spellbooks")
public class CavernsAndChasmsSpellbooks {
    public CavernsAndChasmsSpellbooks() {
        // Registry events fire on the mod bus, so handing these register methods the Forge bus
        // instead would leave their entries unregistered.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        CavernsAndChasmsSpellbooksItems.register(modEventBus);
        CavernsAndChasmsSpellbooksCreativeTab.register(modEventBus);
        CavernsAndChasmsSpellbooksLootModifiers.register(modEventBus);
        CavernsAndChasmsSpellbooksSpells.register(modEventBus);
    }
}
