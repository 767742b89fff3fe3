// Stand-in for Minecraft.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;

public class ItemInHandRenderer {
    public final List<Rendered> rendered = new ArrayList<>(); // stand-in only
    /**
     * Records the call and draws nothing, unlike Minecraft.
     */
    public void m_269530_(LivingEntity entity, ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack poseStack, MultiBufferSource buffers, int light) {
        rendered.add(new Rendered(stack, context, leftHand));
    }
    public record Rendered(ItemStack stack, ItemDisplayContext context, boolean leftHand) {
    }
}
