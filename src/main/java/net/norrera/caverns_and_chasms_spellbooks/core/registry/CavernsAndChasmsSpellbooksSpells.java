/*
 * Registers the mod's two spells into Iron's Spellbooks' spell registry under this mod's
 * namespace; the MIMERY and TRANSMUTE holders resolve to spell instances only after register has
 * hooked SPELLS to the mod bus and the registry event has run.
 */
package net.norrera.caverns_and_chasms_spellbooks.core.registry;

import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import net.norrera.caverns_and_chasms_spellbooks.core.spells.evocation.MimerySpell;
import net.norrera.caverns_and_chasms_spellbooks.core.spells.evocation.TransmuteSpell;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class CavernsAndChasmsSpellbooksSpells {
    public static final DeferredRegister<AbstractSpell> SPELLS = DeferredRegister.create(SpellRegistry.SPELL_REGISTRY_KEY, "caverns_and_chasms_spellbooks");

    /**
     * The ids match the ones each spell's getSpellResource names.
     */
    public static final RegistryObject<AbstractSpell> MIMERY = SPELLS.register("mimery", MimerySpell::new);
    /**
     * The constructor reference runs once at registration, so every lookup gets the same spell
     * object.
     */
    public static final RegistryObject<AbstractSpell> TRANSMUTE = SPELLS.register("transmute", TransmuteSpell::new);

    /**
     * Must be called with the mod event bus during setup.
     */
    public static void register(IEventBus eventBus) {
        SPELLS.register(eventBus);
    }
}
