// Stand-in for Minecraft, not its code.
package com.mojang.blaze3d.vertex;
import java.util.*;
import org.joml.*;
public class PoseStack {
	private final Deque<Matrix4f> poses = new ArrayDeque<>();
	public PoseStack() { poses.addLast(new Matrix4f()); }
	public void pushPose() { poses.addLast(new Matrix4f(poses.getLast())); }
	public void popPose() { poses.removeLast(); }
	public void translate(double a, double b, double c) { translate((float) a, (float) b, (float) c); }
	public void translate(float a, float b, float c) { poses.getLast().translate(a, b, c); }
	public void scale(float a, float b, float c) { poses.getLast().scale(a, b, c); }
	public void mulPose(Quaternionf a) { poses.getLast().rotate(a); }
}
