// Stand-in for Minecraft, not its code.
package net.minecraft.client.model;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.world.entity.Entity;
public abstract class EntityModel<T extends Entity> {
	public float attackTime;
	public abstract void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch);
	public abstract void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color);
	public final void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay) {
		renderToBuffer(poseStack, buffer, packedLight, packedOverlay, -1);
	}
}
