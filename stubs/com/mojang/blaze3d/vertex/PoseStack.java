// Stand-in for Minecraft, not its code.
package com.mojang.blaze3d.vertex;
import java.util.*;
import org.joml.*;
public class PoseStack {
	private final Deque<Matrix4f> poses = new ArrayDeque<>();
	public PoseStack() {
		poses.addLast(new Matrix4f());
	}
	public void pushPose() {
		poses.addLast(new Matrix4f(poses.getLast()));
	}
	public void popPose() {
		poses.removeLast();
	}
	public void translate(double x, double y, double z) {
		translate((float) x, (float) y, (float) z);
	}
	public void translate(float x, float y, float z) {
		poses.getLast().translate(x, y, z);
	}
	public void scale(float x, float y, float z) {
		poses.getLast().scale(x, y, z);
	}
	public void mulPose(Quaternionf rotation) {
		poses.getLast().rotate(rotation);
	}
	public boolean clear() {
		return poses.size() == 1;
	}
}
