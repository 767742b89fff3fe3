// Stand-in for Iron's Spells.
package io.redspace.ironsspellbooks.entity.spells;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public abstract class AbstractMagicProjectile extends Projectile {
    protected AbstractMagicProjectile(EntityType<? extends AbstractMagicProjectile> type, Level level) { super(type, level); }
}
