// Stand-in for Minecraft, not its code.
package net.minecraft.client.model.geom;
import com.mojang.blaze3d.vertex.*;
import java.util.*;
public final class ModelPart {
	public float x, y, z, xRot, yRot, zRot;
	public boolean visible = true;
	private final Map<String, ModelPart> children;
	public ModelPart(Map<String, ModelPart> children) { this.children = children; }
	/**
	 * A missing child throws NullPointerException here; Minecraft throws NoSuchElementException.
	 */
	public ModelPart getChild(String a) { return Objects.requireNonNull(children.get(a), a); }
	public void setPos(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
	public void render(PoseStack a, VertexConsumer b, int c, int d) {}
}
