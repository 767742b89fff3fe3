// Stand-in for Curios.
package top.theillusivec4.curios.api;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class CuriosApi {
    private static final CuriosHelper HELPER = new CuriosHelper();
    public static CuriosHelper getCuriosHelper() { return HELPER; }
    public static class CuriosHelper {
        /**
         * Worn curios live only in this map, filled by equip; Curios reads them from the entity's
         * curio inventory.
         */
        private final Map<LivingEntity, List<SlotResult>> worn = new WeakHashMap<>();
        public Optional<SlotResult> findFirstCurio(LivingEntity entity, Predicate<ItemStack> filter) {
            return worn.getOrDefault(entity, List.of()).stream().filter(r -> filter.test(r.stack())).findFirst();
        }
        public boolean equip(LivingEntity entity, String slot, ItemStack stack) { // stand-in only: takes what the tag curios:<slot> holds
            if (!stack.m_204117_(TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("curios", slot)))) return false;
            List<SlotResult> slots = worn.computeIfAbsent(entity, e -> new ArrayList<>());
            return slots.add(new SlotResult(new SlotContext(slot, entity, slots.size()), stack));
        }
    }
}
