// Stand-in for Minecraft, not its code.
package net.minecraft.client.renderer.texture;
public final class OverlayTexture {
	public static final int NO_OVERLAY = 10 << 16;
}
