// Stand-in for Minecraft.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.*;

public class ProjectileUtil {
    /**
     * No pick-radius inflation or start-inside-box hit here, unlike Minecraft.
     */
    public static EntityHitResult m_37287_(Entity shooter, Vec3 from, Vec3 to, AABB box, Predicate<Entity> filter, double maxDistanceSqr) {
        EntityHitResult nearest = null;
        double best = maxDistanceSqr;
        for (Entity entity : shooter.m_9236_().m_45976_(Entity.class, box)) {
            if (entity == shooter || !filter.test(entity)) continue;
            Optional<Vec3> hit = entity.m_20191_().m_82371_(from, to);
            if (hit.isPresent() && from.m_82557_(hit.get()) < best) {
                best = from.m_82557_(hit.get());
                nearest = new EntityHitResult(entity, hit.get());
            }
        }
        return nearest;
    }
}
