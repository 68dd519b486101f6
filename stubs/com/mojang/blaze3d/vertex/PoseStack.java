// Stand-in for Minecraft, not its code.
package com.mojang.blaze3d.vertex;
import org.joml.Quaternionf;
/**
 * Every body is empty; Minecraft's PoseStack changes its matrix stack.
 */
public class PoseStack {
	public void pushPose() {}
	public void popPose() {}
	public void translate(double a, double b, double c) {}
	public void translate(float a, float b, float c) {}
	public void scale(float a, float b, float c) {}
	public void mulPose(Quaternionf a) {}
}
