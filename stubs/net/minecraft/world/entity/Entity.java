// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    private final SynchedEntityData entityData = new SynchedEntityData();
    private UUID uuid = UUID.randomUUID();
    private Vec3 position = Vec3.f_82478_, deltaMovement = Vec3.f_82478_;
    private float xRot, yRot;
    private boolean removed, noGravity;
    public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }
    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    public RandomSource m_217043_() { return f_19796_; }
    public SynchedEntityData m_20088_() { return entityData; }
    public UUID m_20148_() { return uuid; }
    public void m_20084_(UUID uuid) { this.uuid = uuid; }
    public Vec3 m_20182_() { return position; }
    public double m_20185_() { return position.f_82479_; }
    public double m_20186_() { return position.f_82480_; }
    public double m_20189_() { return position.f_82481_; }
    public void m_6034_(double x, double y, double z) { position = new Vec3(x, y, z); }
    public void m_20359_(Entity other) { position = other.position; xRot = other.xRot; yRot = other.yRot; }
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 motion) { deltaMovement = motion; }
    public boolean m_20068_() { return noGravity; }
    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }
    public AABB m_20191_() {
        double w = type.width / 2;
        return new AABB(m_20185_() - w, m_20186_(), m_20189_() - w, m_20185_() + w, m_20186_() + type.height, m_20189_() + w);
    }
    /**
     * Fixed 0.85 of height; Minecraft players stand at 1.62, not 1.53.
     */
    public double m_20188_() { return m_20186_() + type.height * 0.85; }
    public Vec3 m_146892_() { return new Vec3(m_20185_(), m_20188_(), m_20189_()); }
    /**
     * Ignores partialTick; Minecraft interpolates rotation with it.
     */
    public Vec3 m_20252_(float partialTick) {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }
    public double m_20208_(double scale) { return m_20185_() + type.width * (2 * f_19796_.m_188500_() - 1) * scale; }
    public double m_20262_(double scale) { return m_20189_() + type.width * (2 * f_19796_.m_188500_() - 1) * scale; }
    public double m_20238_(Vec3 v) { return position.m_82557_(v); }
    public boolean m_213877_() { return removed; }
    public boolean m_6084_() { return !removed; }
    public boolean m_6087_() { return false; }
    public SoundSource m_5720_() { return SoundSource.NEUTRAL; }
}
