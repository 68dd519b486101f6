// Stand-in for Minecraft, not its code.
package com.mojang.blaze3d.systems;
public final class RenderSystem {
	public static void enableBlend() {}
	public static void setShaderColor(float a, float b, float c, float d) {}
}
