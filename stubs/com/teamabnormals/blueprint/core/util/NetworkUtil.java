// Stand-in for Blueprint.
package com.teamabnormals.blueprint.core.util;

import java.util.*;
import net.minecraft.world.phys.Vec3;

public class NetworkUtil {
    public static final List<Particle> SPAWNED = new ArrayList<>(); // stand-in only
    /**
     * Only records name and position; Blueprint's sends the particle to clients.
     */
    public static void spawnParticle(String particle, double x, double y, double z, double motionX, double motionY, double motionZ) {
        SPAWNED.add(new Particle(particle, new Vec3(x, y, z)));
    }
    public record Particle(String name, Vec3 position) {
    }
}
