/*
 * Draws the scanner block entity. The item in its first slot lies flat inside, a bar and a scanner
 * head glide between grid positions, and a beam blinks once both have arrived. Positions come from
 * the entity's last and current x and z, eased by the ticks elapsed since ticksMove.
 */
package ixvorio.cyberware.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.common.block.entity.ScannerBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class ScannerRenderer implements BlockEntityRenderer<ScannerBlockEntity> {
    private static final ResourceLocation TEXTURE =
            CyberwareAPI.id("textures/models/scanner.png");

    private final ModelPart bar;
    private final ModelPart scanner;
    private final ModelPart beam;

    public ScannerRenderer(BlockEntityRendererProvider.Context context) {
        ModelPart root = context.bakeLayer(CyberwareModelLayers.SCANNER);
        this.bar = root.getChild("bar");
        this.scanner = root.getChild("scanner");
        this.beam = root.getChild("beam");
    }

    /**
     * Returns the eased fraction of a move from 'from' to 'to', allowing 3 ticks per unit of
     * distance. Example: a move from 2 to 6 takes 12 ticks; at time 6 the result is cos(π/2 × 0.5)
     * ≈ 0.707, at 12 or more it is 1, and at 0 or less it is about 0. Equal endpoints return 1 at
     * once, which also avoids dividing by zero.
     */
    private static float getProgress(int from, int to, float time) {
        int difference = Math.abs(to - from);
        if (difference == 0) {
            return 1F;
        }
        float timeToTake = difference * 3;
        return (float) Math.cos((Math.PI / 2D) * (1F -
                Math.max(0F, Math.min(timeToTake, time)) / timeToTake));
    }

    @Override
    public void render(ScannerBlockEntity scannerEntity, float partialTick, PoseStack poseStack,
                       MultiBufferSource buffers, int packedLight, int packedOverlay) {
        poseStack.pushPose();
        poseStack.translate(0.5D, 0.5D, 0.5D);

        // The item is lowered slightly, scaled to 0.8 and turned 90° about X so it lies flat.
        ItemStack stack = scannerEntity.slots.getStackInSlot(0);
        if (!stack.isEmpty()) {
            poseStack.pushPose();
            poseStack.translate(0F, -0.1F, 0F);
            poseStack.scale(0.8F, 0.8F, 0.8F);
            poseStack.mulPose(Axis.XP.rotationDegrees(90F));
            Minecraft.getInstance().getItemRenderer().renderStatic(stack, ItemDisplayContext.NONE,
                    packedLight, packedOverlay, poseStack, buffers, scannerEntity.getLevel(), 0);
            poseStack.popPose();
        }

        // Ticks elapsed since the current move began, with partialTick added for smooth motion.
        float time = scannerEntity.ticks + partialTick - scannerEntity.ticksMove;
        float progressX = getProgress(scannerEntity.lastX, scannerEntity.x, time);
        // The bar moves along Z by the eased x position plus 1.5, in sixteenths of a block.
        poseStack.translate(0F, 0F, (scannerEntity.lastX
                + (scannerEntity.x - scannerEntity.lastX) * progressX + 1.5F) / 16F);
        this.bar.render(poseStack,
                buffers.getBuffer(RenderType.entityCutout(TEXTURE)), packedLight, packedOverlay);

        float progressZ = getProgress(scannerEntity.lastZ, scannerEntity.z, time);
        // This translation adds to the bar's, moving the scanner head along X by the eased z
        // position plus 0.5.
        poseStack.translate((scannerEntity.lastZ
                + (scannerEntity.z - scannerEntity.lastZ) * progressZ + 0.5F) / 16F, 0F, 0F);
        this.scanner.render(poseStack,
                buffers.getBuffer(RenderType.entityCutout(TEXTURE)), packedLight, packedOverlay);

        // The beam shows only after both moves have finished and while ticks is positive, and only
        // on even whole ticks, so it blinks every other tick.
        if (scannerEntity.ticks > 0 && progressX >= 1F && progressZ >= 1F
                && (int) (scannerEntity.ticks + partialTick) % 2 == 0) {
            this.beam.render(poseStack,
                    buffers.getBuffer(RenderType.entityTranslucent(TEXTURE)), packedLight,
                    packedOverlay);
        }
        poseStack.popPose();
    }
}
