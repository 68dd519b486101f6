/*
 * Draws replacement textures over a player's arms, legs, head and torso to show installed
 * cyberlimbs or missing skin. On each frame, render builds a PlayerCyberwareState from the
 * player's cyberware data and returns early when nothing differs from a plain body. Otherwise it
 * redraws chosen parts of the parent player model with the texture that getLimbTexture picks.
 * renderPart forces a part visible just for its own draw, then restores the flag.
 */
package ixvorio.cyberware.client.render;

import com.mojang.blaze3d.vertex.PoseStack;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.client.CyberwareClientConfig;

import javax.annotation.Nullable;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class CyberlimbLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
	public static final ResourceLocation MUSCLES = CyberwareAPI.id("textures/models/player_muscles.png");
	public static final ResourceLocation ROBOT = CyberwareAPI.id("textures/models/player_robot.png");
	public static final ResourceLocation RUSTY_ROBOT = CyberwareAPI.id("textures/models/player_rusty_robot.png");

	public CyberlimbLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> renderer) {
		super(renderer);
	}

	/**
	 * Returns null for a NORMAL look while the player still has skin, since the vanilla skin is
	 * already right there; renderPart treats null as nothing to draw. A NORMAL leg on a skinless
	 * player gets MUSCLES, and a RUSTY one gets RUSTY_ROBOT whatever the skin.
	 */
	@Nullable
	static ResourceLocation getLimbTexture(PlayerCyberwareState.LimbLook look, boolean hasSkin) {
		return switch (look) {
			case ROBOT -> ROBOT;
			case RUSTY -> RUSTY_ROBOT;
			case NORMAL -> hasSkin ? null : MUSCLES;
		};
	}

	@Override
	public void render(PoseStack poseStack, MultiBufferSource buffers, int packedLight, AbstractClientPlayer player, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
		// The client config toggle turns the whole layer off, and invisible players are skipped.
		if (CyberwareClientConfig.ENABLE_CUSTOM_PLAYER_MODEL.get() && !player.isInvisible()) {
			PlayerCyberwareState limbs = PlayerCyberwareState.of(player);
			// With no user data, or nothing changed, the player looks vanilla, so no extra pass is
			// drawn.
			if (limbs == null || !limbs.isModified()) {
				return;
			}
			var model = this.getParentModel();
			// The overlay comes from the player's own state rather than packedOverlay, so the
			// damage tint matches the base model on the redrawn parts.
			int overlay = LivingEntityRenderer.getOverlayCoords(player, 0);

			if (!limbs.hasSkin()) {
				// without skin, show the muscles on the head and torso
				renderPart(model.head, MUSCLES, poseStack, buffers, packedLight, overlay);
				renderPart(model.body, MUSCLES, poseStack, buffers, packedLight, overlay);
			}

			// Each limb is redrawn only when the state's flag for that side is set; with the flag
			// off, the base model's part stays as it is.
			if (limbs.hasLeftArm()) {
				renderPart(model.leftArm, getLimbTexture(limbs.leftArm(), limbs.hasSkin()), poseStack, buffers, packedLight, overlay);
			}
			if (limbs.hasRightArm()) {
				renderPart(model.rightArm, getLimbTexture(limbs.rightArm(), limbs.hasSkin()), poseStack, buffers, packedLight, overlay);
			}
			if (limbs.hasLeftLeg()) {
				renderPart(model.leftLeg, getLimbTexture(limbs.leftLeg(), limbs.hasSkin()), poseStack, buffers, packedLight, overlay);
			}
			if (limbs.hasRightLeg()) {
				renderPart(model.rightLeg, getLimbTexture(limbs.rightLeg(), limbs.hasSkin()), poseStack, buffers, packedLight, overlay);
			}
		}
	}

	private static void renderPart(ModelPart part, @Nullable ResourceLocation texture, PoseStack poseStack, MultiBufferSource buffers, int light, int overlay) {
		if (texture == null) {
			return;
		}
		// The parent renderer may have hidden this part. Restoring the old flag afterwards keeps
		// that choice for other layers and later frames.
		boolean oldVisible = part.visible;
		part.visible = true;
		// The cutout render type drops fully transparent texels, so the skin drawn underneath
		// shows through them.
		part.render(poseStack, buffers.getBuffer(RenderType.entityCutoutNoCull(texture)), light, overlay);
		part.visible = oldVisible;
	}
}
