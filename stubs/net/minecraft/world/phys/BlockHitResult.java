// Stand-in for Minecraft.
package net.minecraft.world.phys;

public class BlockHitResult extends HitResult {
    private final Type type;
    public BlockHitResult(Vec3 location, Type type) { super(location); this.type = type; }
    public Type m_6662_() { return type; }
}
