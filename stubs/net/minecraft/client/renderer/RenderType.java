// Stand-in for Minecraft, not its code.
package net.minecraft.client.renderer;
import net.minecraft.resources.ResourceLocation;
public class RenderType {
	/**
	 * Returns null here; Minecraft returns a RenderType.
	 */
	public static RenderType entityCutout(ResourceLocation a) { return null; }
	public static RenderType entityCutoutNoCull(ResourceLocation a) { return null; }
	public static RenderType entityTranslucent(ResourceLocation a) { return null; }
	public static RenderType eyes(ResourceLocation a) { return null; }
}
