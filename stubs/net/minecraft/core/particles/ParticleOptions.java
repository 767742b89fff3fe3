// Stand-in for Minecraft.
package net.minecraft.core.particles;

public interface ParticleOptions {
    String m_5942_();
}
