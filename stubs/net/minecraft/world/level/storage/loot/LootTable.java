// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot;

import com.google.gson.*;
import java.util.*;
import java.util.function.Consumer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.*;

public class LootTable {
    public static final LootTable f_79105_ = new LootTable(List.of());
    private final List<Pool> pools;
    private LootTable(List<Pool> pools) { this.pools = pools; }
    public static LootTable fromJson(JsonObject json) { // stand-in only: the game's loader, for minecraft:item entries
        return new LootTable(json.getAsJsonArray("pools").asList().stream().map(JsonElement::getAsJsonObject).map(pool -> new Pool(pool.get("rolls").getAsInt(),
                pool.getAsJsonArray("entries").asList().stream().map(e -> e.getAsJsonObject().get("name").getAsString())
                        .map(name -> Objects.requireNonNull(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(name)), name)).toList())).toList());
    }
    /**
     * Each roll picks an entry uniformly with the level's random source; the game weighs entries,
     * applies functions and conditions, and draws from the context's random.
     */
    public void m_79131_(LootContext context, Consumer<ItemStack> output) {
        for (Pool pool : pools)
            for (int i = 0; i < pool.rolls; i++) output.accept(new ItemStack(pool.entries.get((int) (context.m_78952_().f_46441_.m_188500_() * pool.entries.size()))));
    }
    public static Consumer<ItemStack> m_246283_(ServerLevel level, Consumer<ItemStack> output) { // splits stacks over the item's stack size
        return stack -> {
            for (int n = stack.m_41613_(), max = stack.m_41720_().m_41459_(); n > 0; n -= max) output.accept(new ItemStack(stack.m_41720_(), Math.min(n, max)));
        };
    }
    private record Pool(int rolls, List<Item> entries) {
    }
}
