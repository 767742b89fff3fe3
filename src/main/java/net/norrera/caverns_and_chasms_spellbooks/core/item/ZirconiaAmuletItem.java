/*
 * Doubles spell projectiles for casters wearing this amulet in a curio slot. When a magic
 * projectile joins a server level, its living owner is checked at once or over later ticks while
 * no owner is set. One random roll per owner, projectile class and spawn tick decides whether a
 * clone is spawned. The original and clone are turned apart by a small angle, and at each tick's
 * end the clone's motion is re-derived from the original's, with its fields copied again two ticks
 * in. All shared state lives in static collections touched only from the event handlers.
 */
package net.norrera.caverns_and_chasms_spellbooks.core.item;

import io.redspace.ironsspellbooks.entity.spells.AbstractMagicProjectile;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.NotNull;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * With no bus named, the static handlers below go on the Forge event bus.
 */
@Mod.EventBusSubscriber(modid = ZirconiaAmuletItem.MOD_ID)
public class ZirconiaAmuletItem extends Item implements ICurioItem {

    public static final String MOD_ID = "caverns_and_chasms_spellbooks";

    /**
     * A random float in [0, 1) below this doubles the batch, so about 37 in 100 batches are
     * doubled.
     */
    private static final float DOUBLE_CHANCE = 0.37f;
    /**
     * Full angle between original and clone; each is turned by half, here 0.6 degrees either way.
     */
    private static final float SPREAD_DEGREES = 1.2f;
    private static final float CHAIN_CREEPER_SPREAD_DEGREES = 30f;

    /**
     * Matched as a substring of the lower-cased simple class name in spreadFor.
     */
    private static final String CHAIN_CREEPER_CLASS_HINT = "creeper";

    /**
     * Holds clone UUIDs from their creation until their own join event, so a clone is never
     * doubled again.
     */
    private static final Set<UUID> ALREADY_DOUBLED = new HashSet<>();

    private static final List<PendingOwnerCheck> PENDING_OWNER_CHECKS = new ArrayList<>();
    private static final int MAX_OWNER_WAIT_TICKS = 5;
    /**
     * Clones get a second field copy once ticksWaited reaches this count.
     */
    private static final List<FollowUpSync> FOLLOW_UP_SYNCS = new ArrayList<>();
    private static final int FOLLOW_UP_SYNC_TICKS = 2;
    /**
     * Pairs whose clone is re-aimed from the original each tick until either one is removed.
     */
    private static final List<MirrorLink> MIRROR_LINKS = new ArrayList<>();

    /**
     * One decision per batch, so several projectiles of one class cast by one owner in the same
     * tick are all doubled or none are.
     */
    private static final Map<BatchKey, Boolean> BATCH_DECISIONS = new HashMap<>();
    private static final long BATCH_KEEP_TICKS = 20L;

    /**
     * Record equality covers all three parts, so a different tick or class starts a new batch.
     */
    private record BatchKey(UUID owner, Class<?> projectileType, long tick) {
    }

    public ZirconiaAmuletItem(Properties properties) {
        super(properties);
    }

    @NotNull
    @Override
    public ICurio.SoundInfo getEquipSound(SlotContext slotContext, ItemStack stack) {
        return new ICurio.SoundInfo(SoundEvents.f_11672_, 1.0F, 1.0F);
    }

    /**
     * Left empty; doubling is driven by the entity join and server tick events.
     */
    @Override
    public void curioTick(SlotContext slotContext, ItemStack stack) {
    }

    /**
     * True when any curio slot holds an item of this class or a subclass.
     */
    public static boolean isEquippedBy(LivingEntity entity) {
        return CuriosApi.getCuriosHelper()
                .findFirstCurio(entity, i -> i.m_41720_() instanceof ZirconiaAmuletItem)
                .isPresent();
    }

    @SubscribeEvent
    public static void onProjectileSpawn(EntityJoinLevelEvent event) {
        // Entities loaded from disk are skipped, so saved projectiles are not doubled again on
        // reload.
        if (event.getLevel().m_5776_() || event.loadedFromDisk()) return;
        if (!(event.getEntity() instanceof AbstractMagicProjectile original)) return;
        if (!(event.getLevel() instanceof ServerLevel level)) return;

        // remove returns true only for a listed clone, which is skipped and unlisted in one step.
        if (ALREADY_DOUBLED.remove(original.m_20148_())) return;

        if (original.m_19749_() instanceof LivingEntity caster) {
            tryDouble(level, original, caster, level.m_46467_());
        } else {
            // The owner may not be set yet when the entity joins, so the check is retried on later
            // ticks.
            PENDING_OWNER_CHECKS.add(new PendingOwnerCheck(original, level, level.m_46467_()));
        }
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Runs once per tick. Pending checks go first, so clones they create are counted by the
        // follow-up and mirror passes in that same tick.
        if (event.phase != TickEvent.Phase.END) return;
        processPendingOwnerChecks();
        processFollowUpSyncs();
        processMirrorLinks();
        if (!BATCH_DECISIONS.isEmpty()) {
            long now = event.getServer().m_129783_().m_46467_();
            // Keys more than 20 ticks old go; with now 1000, a tick of 979 is dropped and 980
            // kept. The same time is used for every key, whatever level it came from.
            BATCH_DECISIONS.keySet().removeIf(key -> key.tick() < now - BATCH_KEEP_TICKS);
        }
    }

    /**
     * The list is rebuilt each tick. An entry leaves once it gets a living owner, fails the equip
     * check in tryDouble, or has waited 5 ticks. With ticksWaited 1 to 4 it stays; at 5 it is
     * dropped undoubled.
     */
    private static void processPendingOwnerChecks() {
        if (PENDING_OWNER_CHECKS.isEmpty()) return;
        List<PendingOwnerCheck> stillPending = new ArrayList<>();
        for (PendingOwnerCheck pending : PENDING_OWNER_CHECKS) {
            if (pending.projectile.m_213877_()) continue;
            if (pending.projectile.m_19749_() instanceof LivingEntity caster) {
                // The stored spawn tick is passed, so a late owner still joins the batch of the
                // tick it spawned in.
                tryDouble(pending.level, pending.projectile, caster, pending.spawnTick);
                continue;
            }
            pending.ticksWaited++;
            if (pending.ticksWaited < MAX_OWNER_WAIT_TICKS) stillPending.add(pending);
        }
        PENDING_OWNER_CHECKS.clear();
        PENDING_OWNER_CHECKS.addAll(stillPending);
    }

    private static void processMirrorLinks() {
        if (MIRROR_LINKS.isEmpty()) return;
        // Pairs with a removed member are dropped before the loop, so only live pairs are
        // re-aimed.
        MIRROR_LINKS.removeIf(link -> link.original.m_213877_() || link.clone.m_213877_());
        for (MirrorLink link : MIRROR_LINKS) {
            // The original was turned by minus half and the clone by plus half, so turning the
            // original's current motion by the full spread keeps that gap even when the original's
            // path changes.
            Vec3 direction = rotateAroundY(link.original.m_20184_(), link.spreadDegrees);
            applyDirection(link.clone, direction);
        }
    }

    private static void processFollowUpSyncs() {
        if (FOLLOW_UP_SYNCS.isEmpty()) return;
        List<FollowUpSync> stillPending = new ArrayList<>();
        for (FollowUpSync sync : FOLLOW_UP_SYNCS) {
            if (sync.original.m_213877_() || sync.clone.m_213877_()) continue;
            sync.ticksWaited++;
            // The first pass sets ticksWaited to 1 and keeps the entry; the second sets 2, copies
            // once and drops it.
            if (sync.ticksWaited < FOLLOW_UP_SYNC_TICKS) {
                stillPending.add(sync);
                continue;
            }
            // The later copy picks up values the original set after its spawn.
            copyCustomProjectileFields(sync.original, sync.clone);
        }
        FOLLOW_UP_SYNCS.clear();
        FOLLOW_UP_SYNCS.addAll(stillPending);
    }

    private static void tryDouble(ServerLevel level, AbstractMagicProjectile original, LivingEntity caster, long spawnTick) {
        // Casters without the amulet leave no batch entry.
        if (!isEquippedBy(caster)) return;
        BatchKey key = new BatchKey(caster.m_20148_(), original.getClass(), spawnTick);
        Boolean decision = BATCH_DECISIONS.get(key);
        // Only the first projectile of a batch rolls; later ones reuse the stored result.
        if (decision == null) {
            decision = level.f_46441_.m_188501_() < DOUBLE_CHANCE;
            BATCH_DECISIONS.put(key, decision);
        }
        if (decision) {
            spreadAndDouble(level, original);
        }
    }

    private static void spreadAndDouble(ServerLevel level, AbstractMagicProjectile original) {
        float spreadDegrees = spreadFor(original);
        float halfSpread = spreadDegrees / 2f;

        // Taken before the original is turned, so both rotations start from one vector.
        Vec3 originalDirection = original.m_20184_();
        AbstractMagicProjectile clone =
                (AbstractMagicProjectile) original.m_6095_().m_20615_(level);
        // Returning here leaves the original untouched, since no direction has been applied yet.
        if (clone == null) return;

        clone.m_20359_(original);
        clone.m_5602_(original.m_19749_());
        clone.m_20242_(original.m_20068_());
        // Synced data is copied first, then plain fields by reflection; either step may silently
        // copy nothing.
        copySyncedEntityData(original, clone);
        copyCustomProjectileFields(original, clone);

        applyDirection(original, rotateAroundY(originalDirection, -halfSpread));
        applyDirection(clone, rotateAroundY(originalDirection, halfSpread));

        // Listed before the clone is added, so its join event finds the UUID and skips it.
        ALREADY_DOUBLED.add(clone.m_20148_());
        level.m_7967_(clone);
        FOLLOW_UP_SYNCS.add(new FollowUpSync(original, clone));
        MIRROR_LINKS.add(new MirrorLink(original, clone, spreadDegrees));
    }

    private static void copySyncedEntityData(AbstractMagicProjectile source, AbstractMagicProjectile target) {
        try {
            // A null or empty list leaves the clone's data as created; runtime errors are
            // swallowed so doubling goes on.
            List<SynchedEntityData.DataValue<?>> dataValues = source.m_20088_().m_252804_();
            if (dataValues != null && !dataValues.isEmpty()) {
                target.m_20088_().m_135356_(dataValues);
            }
        } catch (RuntimeException ignored) {
        }
    }

    /**
     * Walks from the runtime class up to, but not into, Projectile or Entity, copying each
     * non-static, non-final field. Object values are shared by reference, not duplicated, and a
     * field that fails is skipped.
     */
    private static void copyCustomProjectileFields(AbstractMagicProjectile source, AbstractMagicProjectile target) {
        Class<?> type = source.getClass();
        while (type != null && type != Projectile.class && type != Entity.class) {
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers)) continue;
                try {
                    field.setAccessible(true);
                    field.set(target, field.get(source));
                } catch (ReflectiveOperationException | RuntimeException ignored) {
                }
            }
            type = type.getSuperclass();
        }
    }

    private static float spreadFor(AbstractMagicProjectile projectile) {
        // A class named SparkCreeperBolt, for example, becomes sparkcreeperbolt, contains creeper,
        // and gets 30 degrees.
        String className = projectile.getClass().getSimpleName().toLowerCase(Locale.ROOT);
        return className.contains(CHAIN_CREEPER_CLASS_HINT)
                ? CHAIN_CREEPER_SPREAD_DEGREES
                : SPREAD_DEGREES;
    }

    private static void applyDirection(Projectile projectile, Vec3 direction) {
        float speed = (float) direction.m_82553_();
        // Vectors of length at most 0.00001 are ignored, so a motionless projectile is never
        // re-aimed; otherwise the components and their length are passed on, with 0 as the last
        // argument.
        if (speed <= 0.00001f) return;
        projectile.m_6686_(direction.f_82479_, direction.f_82480_, direction.f_82481_, speed, 0f);
    }

    /**
     * Turns the vector in the x–z plane and keeps y; turning (1, 0, 0) by 90 degrees gives about
     * (0, 0, 1).
     */
    private static Vec3 rotateAroundY(Vec3 vec, double degrees) {
        double r = Math.toRadians(degrees);
        double cos = Math.cos(r);
        double sin = Math.sin(r);
        double x = vec.f_82479_ * cos - vec.f_82481_ * sin;
        double z = vec.f_82479_ * sin + vec.f_82481_ * cos;
        return new Vec3(x, vec.f_82480_, z);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // The three lines below are appended after whatever the parent class adds.
        super.m_7373_(stack, level, tooltip, flag);
        tooltip.add(Component.m_237113_("")
                .m_130940_(ChatFormatting.GOLD));
        tooltip.add(Component.m_237113_("When around neck:")
                .m_130940_(ChatFormatting.GOLD));
        tooltip.add(Component.m_237113_("Spells you cast have a chance to have double projectiles")
                .m_130940_(ChatFormatting.YELLOW));
    }

    /**
     * A projectile still waiting for a living owner, with the level and tick it joined in and how
     * many ticks it has waited.
     */
    private static final class PendingOwnerCheck {
        final AbstractMagicProjectile projectile;
        final ServerLevel level;
        final long spawnTick;
        int ticksWaited = 0;

        PendingOwnerCheck(AbstractMagicProjectile projectile, ServerLevel level, long spawnTick) {
            this.projectile = projectile;
            this.level = level;
            this.spawnTick = spawnTick;
        }
    }

    /**
     * An original and its clone plus the full angle to keep between them.
     */
    private static final class MirrorLink {
        final AbstractMagicProjectile original;
        final AbstractMagicProjectile clone;
        final float spreadDegrees;

        MirrorLink(AbstractMagicProjectile original, AbstractMagicProjectile clone, float spreadDegrees) {
            this.original = original;
            this.clone = clone;
            this.spreadDegrees = spreadDegrees;
        }
    }

    /**
     * An original and clone awaiting their second field copy, counting ticks up to 2.
     */
    private static final class FollowUpSync {
        final AbstractMagicProjectile original;
        final AbstractMagicProjectile clone;
        int ticksWaited = 0;

        FollowUpSync(AbstractMagicProjectile original, AbstractMagicProjectile clone) {
            this.original = original;
            this.clone = clone;
        }
    }
}
