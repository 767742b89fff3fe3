// Stand-in for Minecraft.
package net.minecraft.core.particles;

public class SimpleParticleType implements ParticleOptions {
    private final String id;
    public SimpleParticleType(String id) { this.id = id; }
    public String m_5942_() { return id; }
}
