/*
 * An instant spell that, when a player casts it, finds a living entity in the caster's line of
 * sight within 32 blocks and stores copies of that entity's two hand stacks in a static map keyed
 * by the caster's UUID, together with an expiry time. Other code reads this map through isActive
 * and getIllusion for as long as the entry exists. MimeryEvents is registered on the Forge event
 * bus in the constructor. It deletes the entry once the caster's level time reaches the expiry, or
 * when the player logs out. The map is static and concurrent, so every instance and thread shares
 * one set of records.
 */
package net.norrera.caverns_and_chasms_spellbooks.core.spells.evocation;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class MimerySpell extends AbstractSpell {

    /**
     * Returned by getSpellResource as this spell's registry id.
     */
    private final ResourceLocation spellId = ResourceLocation.fromNamespaceAndPath("caverns_and_chasms_spellbooks", "mimery");

    // player UUID -> mimicry record
    private static final Map<UUID, MimicryRecord> ACTIVE = new ConcurrentHashMap<>();

    /**
     * Rare or better, evocation school, levels 1 to 5, 45-second cooldown.
     */
    private final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.RARE)
            .setSchoolResource(SchoolRegistry.EVOCATION_RESOURCE)
            .setMaxLevel(5)
            .setCooldownSeconds(45)
            .build();

    public MimerySpell() {
        this.baseManaCost = 50;
        this.manaCostPerLevel = 10;
        this.baseSpellPower = 0;
        this.spellPowerPerLevel = 0;
        // Zero cast time goes with the INSTANT cast type returned below.
        this.castTime = 0;
        // The handlers are static methods, so the class itself is registered rather than an
        // instance.
        MinecraftForge.EVENT_BUS.register(MimeryEvents.class);
    }

    @Override
    public CastType getCastType() {
        return CastType.INSTANT;
    }

    @Override
    public DefaultConfig getDefaultConfig() {
        return defaultConfig;
    }

    @Override
    public ResourceLocation getSpellResource() {
        return spellId;
    }

    @Override
    public void onCast(Level level, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        // Returns at once when f_46443_ is set, so ACTIVE is only written on the side where it is
        // false; the tick handler skips the same side.
        if (level.f_46443_) {
            return;
        }

        // Casters that are not players get nothing, and super.onCast is not reached for them.
        if (entity instanceof Player player) {
            LivingEntity target = getTargetEntity(player);
            // With no target, the caster gets the translated message through m_5661_ and the cast
            // ends without calling super.onCast.
            if (target == null) {
                player.m_5661_(
                        Component.m_237115_("ui.caverns_and_chasms_spellbooks.mimery_spell.no_target"),
                        true);
                return;
            }

            // The copies are taken once, at cast time, so later changes to the target's hands do
            // not change the stored illusion.
            ItemStack mainHandCopy = target.m_21205_().m_41777_();
            ItemStack offHandCopy = target.m_21206_().m_41777_();

            // Level 1 gives 20 * (5 + 2) = 140; level 5 gives 20 * (5 + 10) = 300.
            int durationTicks = 20 * (5 + spellLevel * 2); // 7s at level 1, +2s per level
            // put replaces any record the player already has, so recasting swaps in the new
            // target's items and restarts the timer.
            ACTIVE.put(player.m_20148_(),
                    new MimicryRecord(mainHandCopy, offHandCopy, player.m_9236_().m_46467_() + durationTicks));

            super.onCast(level, spellLevel, entity, castSource, playerMagicData);
        }
    }

    // ---- Public helpers ----

    public static boolean isActive(Player player) {
        // True from a successful cast until the tick handler or logout handler removes the entry.
        return ACTIVE.containsKey(player.m_20148_());
    }

    /**
     * Returns the spoofed ItemStack for the given interaction hand, or null if
     * Mimery is not active.
     */
    @Nullable
    public static ItemStack getIllusion(Player player, InteractionHand hand) {
        MimicryRecord record = ACTIVE.get(player.m_20148_());
        // Null means there is no record, so callers must treat null as "show the real item".
        if (record == null)
            return null;
        // Any hand other than MAIN_HAND gets the stored off-hand copy.
        return hand == InteractionHand.MAIN_HAND ? record.mainHand() : record.offHand();
    }

    private static void remove(Player player) {
        // Removing an absent key does nothing, so calling this twice is harmless.
        ACTIVE.remove(player.m_20148_());
    }

    // ---- Targeting ----
    @Nullable
    private static LivingEntity getTargetEntity(Player player) {
        Level level = player.m_9236_();
        double range = 32.0;
        Vec3 eyePos = player.m_146892_();
        Vec3 lookVec = player.m_20252_(1.0F);
        // The end point lies range times lookVec beyond the eye position, and both ray tests below
        // share it.
        Vec3 endPos = eyePos.m_82549_(lookVec.m_82490_(range));

        // Candidates are living entities other than the caster for which m_6087_ holds; the search
        // box is the player's box stretched along the look offset and grown by 1. The last
        // argument passes the range squared.
        EntityHitResult entityHit = ProjectileUtil.m_37287_(
                player,
                eyePos,
                endPos,
                player.m_20191_().m_82369_(lookVec.m_82490_(range)).m_82400_(1.0D),
                e -> e instanceof LivingEntity && e != player && e.m_6087_(),
                range * range);

        // Blocks are tested by their outline shapes, and fluids never stop the ray.
        BlockHitResult blockHit = level.m_45547_(
                new ClipContext(eyePos, endPos, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));

        // With no block in the way, an entity hit is the target.
        if (entityHit != null && entityHit.m_82443_() instanceof LivingEntity le && blockHit.m_6662_() != HitResult.Type.BLOCK) {
            return le;
        }

        // Compares squared distances. For example, a block 10 blocks away gives blockDist 100, and
        // an entity 8 blocks away gives 64 ≤ 100, so the entity is still chosen because it stands
        // in front of the block.
        if (blockHit.m_6662_() == HitResult.Type.BLOCK) {
            double blockDist = eyePos.m_82557_(blockHit.m_82450_());
            if (entityHit != null && entityHit.m_82450_().m_82557_(eyePos) <= blockDist) {
                if (entityHit.m_82443_() instanceof LivingEntity le) {
                    return le;
                }
            }
        }

        // Reached when nothing was hit, or when the only entity lies behind the first block.
        return null;
    }

    // ---- Internal record ----
    private record MimicryRecord(ItemStack mainHand, ItemStack offHand, long expireGameTime) {
    }

    // ---- Event handlers ----
    public static class MimeryEvents {

        @SubscribeEvent
        public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
            // Handles only the END phase, so expiry is checked once per player tick.
            if (event.phase != TickEvent.Phase.END)
                return;
            Player player = event.player;
            if (player.m_9236_().f_46443_)
                return;

            MimicryRecord record = ACTIVE.get(player.m_20148_());
            if (record == null)
                return;

            // Uses >= so the entry is dropped on the first tick at or after the expiry value, even
            // if that exact tick was missed.
            if (player.m_9236_().m_46467_() >= record.expireGameTime()) {
                remove(player);
            }
        }

        @SubscribeEvent
        public static void onLogout(PlayerEvent.PlayerLoggedOutEvent event) {
            // Removes the entry when a player logs out, so the static map does not keep records
            // for players who have left.
            MimerySpell.remove(event.getEntity());
        }
    }
}
