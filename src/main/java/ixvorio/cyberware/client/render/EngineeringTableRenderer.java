/*
 * Animates the engineering table's press head and shows the item held in slot 0. Each frame it
 * measures the time since table.clickedTime on the local player's tick clock. It maps that time to
 * a downward offset for the press head baked from ENGINEERING_PRESS, and hides the item while the
 * press is down. The head and the item are drawn inside nested pose pushes around the block
 * centre, so neither transform leaks to the other or to later renderers.
 */
package ixvorio.cyberware.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.common.block.EngineeringTableBlock;
import ixvorio.cyberware.common.block.entity.EngineeringTableBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class EngineeringTableRenderer implements BlockEntityRenderer<EngineeringTableBlockEntity> {
	private static final ResourceLocation TEXTURE = CyberwareAPI.id("textures/models/engineering.png");
	private final ModelPart head;

	public EngineeringTableRenderer(BlockEntityRendererProvider.Context context) {
		head = context.bakeLayer(CyberwareModelLayers.ENGINEERING_PRESS).getChild("head");
	}

	@Override
	public void render(EngineeringTableBlockEntity table, float partialTicks, PoseStack poseStack, MultiBufferSource buffers, int packedLight, int packedOverlay) {
		BlockState state = table.getBlockState();
		Minecraft mc = Minecraft.getInstance();
		if (state.getBlock() instanceof EngineeringTableBlock && mc.player != null) {
			// clickedTime has to be on the same clock as the local player's tickCount. Clamping
			// keeps progress in 0..22, so an old click leaves the press at rest.
			float progress = (mc.player.tickCount + partialTicks) - table.clickedTime;
			float maxProgress = 22;
			progress = Math.clamp(progress, 0.0f, maxProgress);

			boolean item = true;
			float p = 1.0f;
			// For the first 2 ticks, p rises from 0 to 1, lowering the head to −0.375. After that,
			// p = 1 − progress/20 falls back to 0 by tick 22. The item is hidden from raw tick 2
			// to just before tick 17.
			if (progress < 2) {
				p = progress / 2.0f;
			} else {
				progress -= 2.0F;

				if (progress < 15) {
					item = false;
				}

				p = 1.0F - (progress / 20.0F);
			}

			poseStack.pushPose();
			poseStack.translate(0.5, 0.5, 0.5);

			poseStack.pushPose();
			poseStack.translate(0.0f, p * -.375f, 0.0f);

			head.render(poseStack, buffers.getBuffer(RenderType.entityCutout(TEXTURE)), packedLight, packedOverlay);
			poseStack.popPose();

			ItemStack stack = table.slots.getStackInSlot(0);

			if (!stack.isEmpty() && item) {
				poseStack.pushPose();
				// Turns to the block's facing with the surgery chamber's helper, then lowers,
				// shrinks to 0.8 and tips 90° about X, so the item lies flat under the press.
				poseStack.mulPose(Axis.YP.rotationDegrees(SurgeryChamberRenderer.getFacingRotation(state.getValue(EngineeringTableBlock.FACING))));
				poseStack.translate(0.0f, -0.475F, -.0625F * 1.8f);
				poseStack.scale(0.8f, 0.8f, 0.8f);
				poseStack.mulPose(Axis.XP.rotationDegrees(90.0F));
				mc.getItemRenderer().renderStatic(
						stack,
						ItemDisplayContext.NONE,
						packedLight,
						packedOverlay,
						poseStack,
						buffers,
						table.getLevel(),
						0
				);
				poseStack.popPose();
			}

			poseStack.popPose();
		}
	}
}
