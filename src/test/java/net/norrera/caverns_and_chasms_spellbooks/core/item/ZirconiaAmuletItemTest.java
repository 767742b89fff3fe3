/*
 * Tests the zirconia amulet's projectile doubling, using seeded levels whose random rolls decide
 * each cast. world builds a level and can equip the amulet in the necklace curio slot; cast spawns
 * a moving Missile with the given owner; cloneOf finds the other missile of the same class;
 * serverTick advances game time and then posts the end-phase server tick. The tests cover the
 * clone's copied state and heading spread, casts that stay single, owners set later, the clone
 * following the original, and the item's own properties.
 */
package net.norrera.caverns_and_chasms_spellbooks.core.item;

import static net.norrera.caverns_and_chasms_spellbooks.core.registry.CavernsAndChasmsSpellbooksItems.ZIRCONIA_AMULET;
import static org.junit.jupiter.api.Assertions.*;

import io.redspace.ironsspellbooks.entity.spells.AbstractMagicProjectile;
import java.util.*;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.norrera.caverns_and_chasms_spellbooks.core.ModTest;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.CuriosApi;

class ZirconiaAmuletItemTest extends ModTest {
    // The level's first two rolls: 0.098 and 0.145 for seed 4097; 0.731, then 0.100 for seed 1.
    static final long LOW_ROLLS = 4097, HIGH_THEN_LOW = 1;
    ServerLevel level;
    ServerPlayer caster;

    /**
     * The extra power field lets the tests see whether a clone copies subclass state.
     */
    static class Missile extends AbstractMagicProjectile {
        int power;

        Missile(EntityType<? extends Missile> type, Level level) { super(type, level); }
    }

    /**
     * Only its class differs, yet the first test expects a wider spread for it than for a plain
     * Missile.
     */
    static class ChainCreeperBolt extends Missile {
        ChainCreeperBolt(EntityType<ChainCreeperBolt> type, Level level) { super(type, level); }
    }

    void world(long seed, boolean wearsAmulet) {
        level = new ServerLevel(RandomSource.m_216335_(seed));
        caster = new ServerPlayer(level);
        if (wearsAmulet)
            assertTrue(CuriosApi.getCuriosHelper().equip(caster, "necklace", new ItemStack(ZIRCONIA_AMULET.get())));
    }

    /**
     * The owner is set before the missile is added, so it is already owned when it joins the
     * level; it starts at (1, 2, 3) moving 2 along +x with power 7.
     */
    Missile cast(EntityType<? extends Missile> type, Entity owner) {
        Missile missile = type.m_20615_(level);
        missile.m_5602_(owner);
        missile.m_6034_(1, 2, 3);
        missile.m_20256_(new Vec3(2, 0, 0));
        missile.power = 7;
        level.m_7967_(missile);
        return missile;
    }

    Missile cast(Entity owner) { return cast(new EntityType<>(Missile::new, 0.5F, 0.5F), owner); }

    List<Missile> missiles() { return level.m_45976_(Missile.class, new AABB(-50, -50, -50, 50, 50, 50)); }

    /**
     * Exact class matching keeps a ChainCreeperBolt's clone apart from plain missiles; throws when
     * no clone exists.
     */
    Missile cloneOf(Missile original) { return missiles().stream().filter(m -> m != original && m.getClass() == original.getClass()).findFirst().orElseThrow(); }

    void serverTick() {
        // Game time moves first, so the tick handler sees a new tick.
        level.setGameTime(level.m_46467_() + 1);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, new MinecraftServer(level)));
    }

    /**
     * Degrees of atan2(z, x) of the velocity: (2, 0, 0) gives 0 and (0, 0, 3) gives 90.
     */
    static double heading(Entity e) { return Math.toDegrees(Math.atan2(e.m_20184_().f_82481_, e.m_20184_().f_82479_)); }

    @Test
    void aWearersMagicProjectileGetsOneCloneWithItsStateTurnedHalfTheSpreadEitherWay() {
        world(LOW_ROLLS, true);
        Missile original = cast(caster), clone = cloneOf(original);
        assertEquals(2, missiles().size());
        assertSame(caster, clone.m_19749_());
        assertEquals(0, clone.m_20182_().m_82557_(original.m_20182_()));
        assertEquals(7, clone.power);
        // The 1.2-degree spread is split evenly: the original turns to -0.6 and the clone to +0.6,
        // and the speed stays 2.
        assertEquals(-0.6, heading(original), 1e-6);
        assertEquals(0.6, heading(clone), 1e-6);
        assertEquals(2, clone.m_20184_().m_82553_(), 1e-6);
        Missile creeper = cast(new EntityType<>(ChainCreeperBolt::new, 0.5F, 0.5F), caster);
        // This class's spread is 30 degrees, so -15 and +15.
        assertEquals(-15, heading(creeper), 1e-6);
        assertEquals(15, heading(cloneOf(creeper)), 1e-6);
    }

    @Test
    void noAmuletOrAHighRollLeavesTheCastAloneAndOneBatchSharesOneRoll() {
        world(LOW_ROLLS, false);
        cast(caster);
        assertEquals(1, missiles().size());
        // Seed 1 first rolls 0.731, which is too high; the second cast in the same tick would have
        // drawn 0.100 if it rolled again, so two missiles and no clone show that both casts shared
        // the first roll.
        world(HIGH_THEN_LOW, true);
        cast(caster);
        cast(caster);
        assertEquals(2, missiles().size());
    }

    @Test
    void anOwnerSetAfterJoiningIsDoubledAtTheNextTickEndButNotAfterFiveTicks() {
        world(LOW_ROLLS, true);
        cast(null).m_5602_(caster);
        assertEquals(1, missiles().size());
        serverTick();
        assertEquals(2, missiles().size());
        Missile ownerless = cast(null);
        // After five ticks without an owner this missile is past the window: owning it now adds no
        // clone, so the count stays at 3.
        for (int i = 0; i < 5; i++) serverTick();
        ownerless.m_5602_(caster);
        serverTick();
        assertEquals(3, missiles().size());
    }

    @Test
    void theCloneFollowsTheOriginalsTurnsEachTickAndItsFieldsAfterTwoTicks() {
        world(LOW_ROLLS, true);
        Missile original = cast(caster), clone = cloneOf(original);
        original.m_20256_(new Vec3(0, 0, 3));
        original.power = 9;
        serverTick();
        // The original now heads 90 degrees and the clone keeps its 1.2-degree offset, giving
        // 91.2, along with the new speed of 3.
        assertEquals(91.2, heading(clone), 1e-6);
        assertEquals(3, clone.m_20184_().m_82553_(), 1e-6);
        // Fields lag the heading by a tick: power is still 7 here and becomes 9 one tick later.
        assertEquals(7, clone.power);
        serverTick();
        assertEquals(9, clone.power);
    }

    @Test
    void theNecklaceStacksToOneSoundsOnEquipAndAddsThreeTooltipLines() {
        ZirconiaAmuletItem amulet = (ZirconiaAmuletItem) ZIRCONIA_AMULET.get();
        assertEquals(1, amulet.m_41459_());
        assertSame(SoundEvents.f_11672_, amulet.getEquipSound(null, new ItemStack(amulet)).soundEvent());
        // The name line comes first, as in a real tooltip, so the amulet must append its three
        // lines after it.
        List<Component> tooltip = new ArrayList<>(List.of(Component.m_237113_("Zirconia Amulet")));
        amulet.m_7373_(new ItemStack(amulet), null, tooltip, null);
        assertEquals(List.of("Zirconia Amulet", "", "When around neck:", "Spells you cast have a chance to have double projectiles"),
                tooltip.stream().map(line -> text(line).contents).toList());
        assertEquals(ChatFormatting.YELLOW, text(tooltip.get(3)).style);
    }
}
