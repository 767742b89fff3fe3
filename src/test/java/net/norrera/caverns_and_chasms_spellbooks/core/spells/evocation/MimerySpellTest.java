/*
 * Tests the Mimery spell, which copies a looked-at living entity's held items so that the caster's
 * first-person hands show them. targetAhead places a target on the z axis holding the given items,
 * and cast runs the pre-cast check and then onCast at level 1. renderHands sets up a client player
 * with the server player's UUID, posts a hand render event for each hand and returns what was
 * drawn. The tests cover the server-only record, target selection, expiry, logout and empty
 * illusions.
 */
package net.norrera.caverns_and_chasms_spellbooks.core.spells.evocation;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer.Rendered;
import net.minecraft.server.level.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.norrera.caverns_and_chasms_spellbooks.core.ModTest;
import net.norrera.caverns_and_chasms_spellbooks.core.registry.CavernsAndChasmsSpellbooksSpells;
import org.junit.jupiter.api.Test;

class MimerySpellTest extends ModTest {
    final ServerLevel level = new ServerLevel(RandomSource.m_216335_(0));
    final ServerPlayer player = new ServerPlayer(level);
    final Item sword = new Item(new Item.Properties()), shield = new Item(new Item.Properties());

    // The player looks along +z.
    void targetAhead(double distance, Item mainHand, Item offHand) {
        // A null factory and a 0.6 by 1.95 box; the empty anonymous body lets the test make a bare
        // LivingEntity.
        LivingEntity target = new LivingEntity(new EntityType<>(null, 0.6F, 1.95F), level) {};
        target.m_6034_(0, 0, distance);
        // The main hand holds two items, so the copy's count can be checked.
        target.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(mainHand, 2));
        target.m_21008_(InteractionHand.OFF_HAND, new ItemStack(offHand));
        level.m_7967_(target);
    }

    void cast(Level where) {
        MimerySpell spell = (MimerySpell) CavernsAndChasmsSpellbooksSpells.MIMERY.get();
        assertTrue(spell.checkPreCastConditions(where, 1, player, new MagicData()));
        spell.onCast(where, 1, player, CastSource.SPELLBOOK, new MagicData());
    }

    List<Rendered> renderHands(boolean canceled) {
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.f_91074_ = new LocalPlayer(new Level(true, RandomSource.m_216327_()));
        // The client player takes the server player's UUID, so the render check matches the
        // recorded player.
        minecraft.f_91074_.m_20084_(player.m_20148_());
        // The rendered list is shared, so it is emptied first.
        minecraft.f_91063_.f_109055_.rendered.clear();
        for (InteractionHand hand : InteractionHand.values())
            assertEquals(canceled, MinecraftForge.EVENT_BUS.post(new RenderHandEvent(hand, new PoseStack(), null, 15)));
        return minecraft.f_91063_.f_109055_.rendered;
    }

    @Test
    void aServerCastRecordsTheTargetsHandsAndTheClientDrawsThemInFirstPerson() {
        targetAhead(10, sword, shield);
        // A client-side level passes the pre-cast check but records nothing.
        cast(new Level(true, RandomSource.m_216327_()));
        assertFalse(MimerySpell.isActive(player));
        cast(level);
        assertTrue(MimerySpell.isActive(player));
        ItemStack main = MimerySpell.getIllusion(player, InteractionHand.MAIN_HAND), off = MimerySpell.getIllusion(player, InteractionHand.OFF_HAND);
        assertEquals(List.of(sword, 2, shield), List.of(main.m_41720_(), main.m_41613_(), off.m_41720_()));
        assertEquals(List.of(new Rendered(main, ItemDisplayContext.FIRST_PERSON_RIGHT_HAND, false), new Rendered(off, ItemDisplayContext.FIRST_PERSON_LEFT_HAND, true)),
                renderHands(true));
    }

    @Test
    void withNoLivingEntityInViewWithin32BlocksThePlayerIsToldAndNothingIsRecorded() {
        targetAhead(-5, sword, shield);
        targetAhead(33, sword, shield);
        level.blocks.add(new AABB(-1, 0, 3, 1, 3, 4));
        // -5 is behind the player, 33 is past the 32-block range, and the block at z 3 to 4 hides
        // the target at 10, so none qualifies.
        targetAhead(10, sword, shield);
        cast(level);
        assertFalse(MimerySpell.isActive(player));
        assertEquals("ui.caverns_and_chasms_spellbooks.mimery_spell.no_target", text(player.messages.get(0).text()).contents);
        assertTrue(player.messages.get(0).actionBar());
    }

    @Test
    void theRecordEndsOnItsExpiryTickAndAtLogoutAndEmptyOrNoIllusionsLeaveTheHandsAlone() {
        // Cast at tick 100, the record is still active at 239 and gone at 240, so it lasts 140
        // ticks and ends on its expiry tick.
        level.setGameTime(100);
        // Empty hands give empty illusions, which leave the hand render uncanceled and draw
        // nothing.
        targetAhead(5, null, null);
        cast(level);
        assertEquals(List.of(), renderHands(false));
        for (long tick : new long[] {239, 240}) {
            level.setGameTime(tick);
            // Expiry is checked in the end phase of the player's tick.
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
            assertEquals(tick == 239, MimerySpell.isActive(player));
        }
        targetAhead(5, sword, shield);
        cast(level);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        assertFalse(MimerySpell.isActive(player));
        assertEquals(List.of(), renderHands(false));
    }
}
