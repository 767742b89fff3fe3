// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.function.BiFunction;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    private final BiFunction<EntityType<T>, Level, T> factory;
    public final float width, height;
    public EntityType(BiFunction<EntityType<T>, Level, T> factory, float width, float height) { // stand-in only
        this.factory = factory;
        this.width = width;
        this.height = height;
    }
    public T m_20615_(Level level) { return factory.apply(this, level); }
}
