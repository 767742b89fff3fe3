/*
 * Registers the mod's creative tab through a DeferredRegister keyed to the mod id. The tab's
 * builder gets a spinel spell book stack supplier, a translatable title key and a lambda that
 * lists the mod's items. The lambda reads each RegistryObject when the tab is filled, so the items
 * must already be registered by then.
 */
package net.norrera.caverns_and_chasms_spellbooks.core.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class CavernsAndChasmsSpellbooksCreativeTab {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, "caverns_and_chasms_spellbooks");

    /**
     * The stack supplier defers SPINEL_SPELL_BOOK.get() until the builder asks for it; calling
     * get() here during class loading would happen before item registration.
     */
    public static final RegistryObject<CreativeModeTab> CAVERNS_AND_CHASMS_SPELLBOOKS_TAB = CREATIVE_MODE_TABS.register("caverns_and_chasms_spellbooks_tab", () -> CreativeModeTab.builder()
            .m_257737_(() -> new ItemStack(CavernsAndChasmsSpellbooksItems.SPINEL_SPELL_BOOK.get()))
            .m_257941_(Component.m_237115_("creativetab.caverns_and_chasms_spellbooks_tab"))
            .m_257501_((displayParameters, output) -> {
                output.m_246326_(CavernsAndChasmsSpellbooksItems.NECROMIUM_BATTLE_MAGE_HELMET.get());
                output.m_246326_(CavernsAndChasmsSpellbooksItems.NECROMIUM_BATTLE_MAGE_CHESTPLATE.get());
                output.m_246326_(CavernsAndChasmsSpellbooksItems.NECROMIUM_BATTLE_MAGE_LEGGINGS.get());
                output.m_246326_(CavernsAndChasmsSpellbooksItems.NECROMIUM_BATTLE_MAGE_BOOTS.get());
                output.m_246326_(CavernsAndChasmsSpellbooksItems.SANGUINE_MAGE_HELMET.get());
                output.m_246326_(CavernsAndChasmsSpellbooksItems.SANGUINE_MAGE_CHESTPLATE.get());
                output.m_246326_(CavernsAndChasmsSpellbooksItems.SANGUINE_MAGE_LEGGINGS.get());
                output.m_246326_(CavernsAndChasmsSpellbooksItems.SANGUINE_MAGE_BOOTS.get());

                output.m_246326_(CavernsAndChasmsSpellbooksItems.SPINEL_SPELL_BOOK.get());

                output.m_246326_(CavernsAndChasmsSpellbooksItems.ZIRCONIA_AMULET.get());
            })
            .m_257652_());

    /**
     * Must be given the mod event bus before registration runs, or the tab is never added.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
