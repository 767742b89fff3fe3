package net.norrera.caverns_and_chasms_spellbooks.core.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.norrera.caverns_and_chasms_spellbooks.core.spells.evocation.MimerySpell;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-only FORGE-bus listener. When a hand holds an illusion from MimerySpell, that hand's
 * first-person render shows the illusion item in its place.
 */
@Mod.EventBusSubscriber(modid = "caverns_and_chasms_spellbooks", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class CavernsAndChasmsSpellbooksClientEvents {

    private CavernsAndChasmsSpellbooksClientEvents() {
    }

    @SubscribeEvent
    public static void renderMimicHand(RenderHandEvent event) {
        Minecraft minecraft = Minecraft.m_91087_();
        LocalPlayer player = minecraft.f_91074_;
        if (player == null) {
            return;
        }

        // A null or empty illusion returns before cancelling, so the hand renders normally.
        ItemStack mimic = MimerySpell.getIllusion(player, event.getHand());
        if (mimic == null || mimic.m_41619_()) {
            return;
        }

        // Cancelling drops the normal hand render, so only the mimic stack below is drawn. The
        // hand on the right arm (the main hand unless the player's main arm is left) uses the
        // right-hand display context, the other the left, and the flag is true only for the left.
        event.setCanceled(true);
        PoseStack poseStack = event.getPoseStack();
        boolean rightArm = (event.getHand() == InteractionHand.MAIN_HAND) == (player.m_5737_() == HumanoidArm.RIGHT);
        minecraft.f_91063_.f_109055_.m_269530_(
                player,
                mimic,
                rightArm
                        ? ItemDisplayContext.FIRST_PERSON_RIGHT_HAND
                        : ItemDisplayContext.FIRST_PERSON_LEFT_HAND,
                !rightArm,
                poseStack,
                event.getMultiBufferSource(),
                event.getPackedLight());
    }
}
