// Stand-in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel(RandomSource random) { super(false, random); }
}
