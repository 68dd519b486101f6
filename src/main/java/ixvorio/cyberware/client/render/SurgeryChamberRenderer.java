/*
 * Draws the two animated doors of a surgery chamber from a baked model layer whose "left" and
 * "right" children are kept at construction. Each frame, render compares the block's OPEN property
 * with the block entity's lastOpen field. On a change it records the current time in openTicks, so
 * the animation state lives on the block entity and is shared across frames. It then turns the
 * pose to the block's facing and swings each door about its own hinge by an eased angle.
 */
package ixvorio.cyberware.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.common.block.SurgeryChamberBlock;
import ixvorio.cyberware.common.block.entity.SurgeryChamberBlockEntity;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

public class SurgeryChamberRenderer implements BlockEntityRenderer<SurgeryChamberBlockEntity> {
    private static final ResourceLocation TEXTURE = CyberwareAPI.id("textures/models/surgery_chamber_door.png");
    private final ModelPart left;
    private final ModelPart right;

    public SurgeryChamberRenderer(BlockEntityRendererProvider.Context context) {
        ModelPart root = context.bakeLayer(CyberwareModelLayers.SURGERY_CHAMBER_DOOR);
        left = root.getChild("left");
        right = root.getChild("right");
    }

    /**
     * Maps the facing to a yaw in degrees, such as EAST to 90; SOUTH and any vertical direction
     * fall to 0.
     */
    static float getFacingRotation(Direction facing) {
        return switch (facing) {
            case EAST -> 90;
            case NORTH -> 180;
            case WEST -> 270;
            default -> 0;
        };
    }

    @Override
    public void render(
            SurgeryChamberBlockEntity chamber, float partialTick, PoseStack poseStack, MultiBufferSource buffers,
            int packedLight, int packedOverlay
    ) {
        BlockState state = chamber.getBlockState();
        // The game time is read from the level, so without a level or the expected block there is
        // nothing to animate.
        if (!(state.getBlock() instanceof SurgeryChamberBlock) || chamber.getLevel() == null) {
            return;
        }

        float ticks = chamber.getLevel().getGameTime() + partialTick;
        boolean isOpen = state.getValue(SurgeryChamberBlock.OPEN);
        // The first frame after OPEN flips stores the flip time, and every later frame measures
        // elapsed time from it.
        if (isOpen != chamber.lastOpen) {
            chamber.lastOpen = isOpen;
            chamber.openTicks = ticks;
        }

        // Doors swing over 10 ticks, easing out along a quarter sine wave
        float ticksPassed = Math.min(10.0F, ticks - chamber.openTicks);
        // Elapsed time is capped at 10, so the angle stops at 90; for example, 5 ticks in gives
        // sin(π/4)·90 ≈ 63.6 degrees.
        float rotate = (float) (Math.sin(ticksPassed * (Math.PI / 2) / 10.0) * 90);
        if (!isOpen) {
            // Closing plays the same curve in reverse: right after the flip, rotate is 90 - 0 =
            // 90, and it falls to 0 by tick 10.
            rotate = 90 - rotate;
        }

        poseStack.pushPose();
        // Moving to the block centre makes the facing rotation pivot about the middle of the
        // block.
        poseStack.translate(0.5, 0.5, 0.5);
        poseStack.mulPose(Axis.YP.rotationDegrees(getFacingRotation(state.getValue(SurgeryChamberBlock.FACING))));

        VertexConsumer buffer = buffers.getBuffer(RenderType.entityCutout(TEXTURE));

        poseStack.pushPose();
        // The hinges sit at the back corners, 0.375 either side of centre. The opposite signs on
        // rotate make the doors swing as mirror images.
        poseStack.translate(-0.375F, 0, -0.375F);
        poseStack.mulPose(Axis.YP.rotationDegrees(-rotate));
        left.render(poseStack, buffer, packedLight, packedOverlay);
        poseStack.popPose();

        poseStack.pushPose();
        poseStack.translate(0.375F, 0, -0.375F);
        poseStack.mulPose(Axis.YP.rotationDegrees(rotate));
        right.render(poseStack, buffer, packedLight, packedOverlay);
        poseStack.popPose();

        poseStack.popPose();
    }
}
