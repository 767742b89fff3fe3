// Stand-in for Forge.
package net.minecraftforge.common.loot;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootModifier implements IGlobalLootModifier {
    // Of the loot conditions, the stand-in knows Forge's forge:loot_table_id.
    public static final Codec<LootItemCondition[]> LOOT_CONDITIONS_CODEC = json -> json.getAsJsonArray().asList().stream().map(element -> {
        JsonObject condition = element.getAsJsonObject();
        if (!condition.get("condition").getAsString().equals("forge:loot_table_id")) throw new IllegalArgumentException("Unknown condition " + condition);
        ResourceLocation table = new ResourceLocation(condition.get("loot_table_id").getAsString());
        return (LootItemCondition) context -> table.equals(context.getQueriedLootTableId());
    }).toArray(LootItemCondition[]::new);
    protected final LootItemCondition[] conditions;
    protected LootModifier(LootItemCondition[] conditionsIn) { conditions = conditionsIn; }
    protected static <T extends LootModifier> RecordCodecBuilder.P1<T, LootItemCondition[]> codecStart(RecordCodecBuilder.Instance<T> instance) {
        return instance.group(LOOT_CONDITIONS_CODEC.fieldOf("conditions").forGetter(lm -> lm.conditions));
    }
    public final ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        for (LootItemCondition condition : conditions) if (!condition.test(context)) return generatedLoot;
        return doApply(generatedLoot, context);
    }
    protected abstract ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);
}
