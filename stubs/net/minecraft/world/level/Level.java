// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public class Level {
    public final boolean f_46443_;
    public final RandomSource f_46441_;
    private final List<Entity> entities = new ArrayList<>();
    public final List<PlayedSound> sounds = new ArrayList<>(); // stand-in only: what was played
    public final List<AABB> blocks = new ArrayList<>(); // stand-in only: solid block outlines
    private long gameTime;
    public Level(boolean clientSide, RandomSource random) { f_46443_ = clientSide; f_46441_ = random; }
    public boolean m_5776_() { return f_46443_; }
    public long m_46467_() { return gameTime; }
    public void setGameTime(long gameTime) { this.gameTime = gameTime; } // stand-in only
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return entities.stream().filter(e -> type.isInstance(e) && !e.m_213877_() && e.m_20191_().m_82381_(box)).map(type::cast).toList();
    }
    /**
     * Duplicate UUIDs are accepted here; Minecraft's server rejects them.
     */
    public boolean m_7967_(Entity entity) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this, false))) return false;
        return entities.add(entity);
    }
    public BlockHitResult m_45547_(ClipContext context) {
        return blocks.stream().flatMap(block -> block.m_82371_(context.from, context.to).stream()).min(Comparator.comparingDouble(context.from::m_82557_))
                .map(hit -> new BlockHitResult(hit, HitResult.Type.BLOCK)).orElse(new BlockHitResult(context.to, HitResult.Type.MISS));
    }
    /**
     * Records every call, ignoring player, volume and pitch, which Minecraft uses.
     */
    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new PlayedSound(sound, new Vec3(x, y, z)));
    }
    public record PlayedSound(SoundEvent sound, Vec3 position) {
    }
}
