// Stand-in for Minecraft, not its code.
package com.mojang.blaze3d.systems;
public final class RenderSystem {
	private RenderSystem() {}
	public static void enableBlend() {}
	public static void setShaderColor(float red, float green, float blue, float alpha) {}
}
