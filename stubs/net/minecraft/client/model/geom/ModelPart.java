// Stand-in for Minecraft, not its code.
package net.minecraft.client.model.geom;
import com.mojang.blaze3d.vertex.*;
import java.util.*;
public final class ModelPart {
	public float x;
	public float y;
	public float z;
	public float xRot;
	public float yRot;
	public float zRot;
	public boolean visible = true;
	private final Map<String, ModelPart> children;
	public ModelPart(Map<String, ModelPart> children) {
		this.children = children;
	}
	public ModelPart getChild(String name) {
		ModelPart child = children.get(name);
		if (child == null) {
			throw new NoSuchElementException("Can't find part " + name);
		}
		return child;
	}
	public void setPos(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
	public void loadPose(PartPose pose) {
		setPos(pose.x(), pose.y(), pose.z());
		xRot = pose.xRot();
		yRot = pose.yRot();
		zRot = pose.zRot();
	}
	public void render(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay) {}
}
