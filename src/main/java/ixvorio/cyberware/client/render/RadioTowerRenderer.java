/*
 * Draws the radio tower and its base for the master radio post only, and widens culling so the
 * tall model stays visible. The master test reads the block state, and rendering, off-screen
 * rendering and the bounding box all work from that post's position.
 */
package ixvorio.cyberware.client.render;

import com.mojang.blaze3d.vertex.PoseStack;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.common.block.RadioPostBlock;
import ixvorio.cyberware.common.block.entity.RadioPostBlockEntity;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class RadioTowerRenderer implements BlockEntityRenderer<RadioPostBlockEntity> {
    private static final ResourceLocation TEXTURE = CyberwareAPI.id("textures/models/radio.png");
    private static final ResourceLocation BASE_TEXTURE =
            CyberwareAPI.id("textures/models/radio_base.png");

    private final ModelPart tower;
    private final ModelPart base;

    public RadioTowerRenderer(BlockEntityRendererProvider.Context context) {
        this.tower = context.bakeLayer(CyberwareModelLayers.RADIO_TOWER);
        this.base = context.bakeLayer(CyberwareModelLayers.RADIO_TOWER_BASE);
    }

    /**
     * A post is the master when its block is a RadioPostBlock whose TRANSFORMED value is 2; any
     * other block or value fails the test.
     */
    private static boolean isMaster(RadioPostBlockEntity post) {
        BlockState state = post.getBlockState();
        return state.getBlock() instanceof RadioPostBlock
                && state.getValue(RadioPostBlock.TRANSFORMED) == 2;
    }

    @Override
    public void render(RadioPostBlockEntity post, float partialTick, PoseStack poseStack,
                       MultiBufferSource buffers, int packedLight, int packedOverlay) {
        if (!isMaster(post)) {
            return; // Only the master post renders the tower + base
        }

        poseStack.pushPose();
        // Tower and base share one pose, centred on the block in X and Z and raised 10.5 blocks.
        poseStack.translate(0.5D, 10.5D, 0.5D);
        this.tower.render(poseStack,
                buffers.getBuffer(RenderType.entityCutout(TEXTURE)), packedLight, packedOverlay);
        this.base.render(poseStack,
                buffers.getBuffer(RenderType.entityCutout(BASE_TEXTURE)), packedLight,
                packedOverlay);
        poseStack.popPose();
    }

    @Override
    public boolean shouldRenderOffScreen(RadioPostBlockEntity post) {
        // The tower extends well beyond this block's bounds.
        return isMaster(post);
    }

    @Override
    public int getViewDistance() { return 128; }

    @Override
    public AABB getRenderBoundingBox(RadioPostBlockEntity post) {
        // The box reaches one block past the post on each horizontal side and ten blocks up: for a
        // post at (0,0,0) it runs from (-1,0,-1) to (2,10,2).
        BlockPos pos = post.getBlockPos();
        return new AABB(pos.getX() - 1, pos.getY(), pos.getZ() - 1,
                pos.getX() + 2, pos.getY() + 10, pos.getZ() + 2);
    }
}
