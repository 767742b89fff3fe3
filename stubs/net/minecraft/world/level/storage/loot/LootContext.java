// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;

public class LootContext {
    private final ServerLevel level;
    private final LootDataResolver resolver;
    private final ResourceLocation queriedLootTableId;
    /**
     * The constructor is public here; the game builds its loot contexts through
     * LootContext.Builder instead.
     */
    public LootContext(ServerLevel level, LootDataResolver resolver, ResourceLocation queriedLootTableId) { // stand-in only
        this.level = level;
        this.resolver = resolver;
        this.queriedLootTableId = queriedLootTableId;
    }
    public ServerLevel m_78952_() { return level; }
    public LootDataResolver m_278643_() { return resolver; }
    public ResourceLocation getQueriedLootTableId() { return queriedLootTableId; }
}
