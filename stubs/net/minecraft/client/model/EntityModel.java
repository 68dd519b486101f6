// Stand-in for Minecraft, not its code.
package net.minecraft.client.model;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.world.entity.Entity;
public abstract class EntityModel<T extends Entity> {
	public float attackTime;
	public abstract void setupAnim(T a, float b, float c, float d, float e, float f);
	public abstract void renderToBuffer(PoseStack a, VertexConsumer b, int c, int d, int e);
	public final void renderToBuffer(PoseStack a, VertexConsumer b, int c, int d) { renderToBuffer(a, b, c, d, -1); }
}
