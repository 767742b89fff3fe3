// Stand-in for Curios.
package top.theillusivec4.curios.api.type.capability;

import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.SlotContext;

/**
 * Both methods are abstract here; Curios gives both default bodies.
 */
public interface ICurioItem {
    ICurio.SoundInfo getEquipSound(SlotContext slotContext, ItemStack stack);
    void curioTick(SlotContext slotContext, ItemStack stack);
}
