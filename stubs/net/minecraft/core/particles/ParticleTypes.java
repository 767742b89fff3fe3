// Stand-in for Minecraft.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType f_123750_ = new SimpleParticleType("minecraft:heart");
    public static final SimpleParticleType f_123759_ = new SimpleParticleType("minecraft:f_123759_");
}
