/*
 * Global loot modifier that rolls an extra loot table into any loot that passes its conditions.
 * The JSON holds the usual conditions plus a "table" id. When the modifier applies, the table is
 * looked up and rolled with the same context. The table's stacks are then appended to the loot
 * already generated.
 */
package net.norrera.caverns_and_chasms_spellbooks.core.modifiers;

import com.google.common.base.Suppliers;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;

import org.jetbrains.annotations.NotNull;

public class LootTableModifiers extends LootModifier {
    /**
     * Memoized, so the codec is built once; the loot modifier registry and codec() share that
     * single instance.
     */
    public static final Supplier<Codec<LootTableModifiers>> CODEC = Suppliers.memoize(() ->
            RecordCodecBuilder.create(inst -> codecStart(inst)
                    .and(ResourceLocation.f_135803_.fieldOf("table").forGetter(m -> m.table))
                    .apply(inst, LootTableModifiers::new)));

    private final ResourceLocation table;


    public LootTableModifiers(LootItemCondition[] conditionsIn, ResourceLocation table) {
        super(conditionsIn);
        this.table = table;
    }

    @NotNull
    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // The table is resolved on every application rather than cached, so a reload of the data
        // changes the result.
        LootTable extra = context.m_278643_().m_278676_(this.table);
        // If the lookup gives the LootTable.f_79105_ constant, nothing is rolled and the loot is
        // returned unchanged.
        if (extra != LootTable.f_79105_)
            extra.m_79131_(context, LootTable.m_246283_(context.m_78952_(), generatedLoot::add));

        // The list passed in is changed in place and returned, so stacks already in it keep their
        // order ahead of the new ones.
        return generatedLoot;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC.get();
    }
}
