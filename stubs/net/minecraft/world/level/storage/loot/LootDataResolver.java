// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot;

import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public record LootDataResolver(Map<ResourceLocation, LootTable> tables) {
    public LootTable m_278676_(ResourceLocation id) { return tables.getOrDefault(id, LootTable.f_79105_); }
}
