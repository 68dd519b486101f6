// Stand-in for Minecraft, not its code.
package net.minecraft.client.renderer;
import net.minecraft.resources.ResourceLocation;
public record RenderType(String name, ResourceLocation texture) {
	public static RenderType entityCutout(ResourceLocation a) { return new RenderType("entity_cutout", a); }
	public static RenderType entityCutoutNoCull(ResourceLocation a) { return new RenderType("entity_cutout_no_cull", a); }
	public static RenderType entityTranslucent(ResourceLocation a) { return new RenderType("entity_translucent", a); }
	public static RenderType eyes(ResourceLocation a) { return new RenderType("eyes", a); }
}
