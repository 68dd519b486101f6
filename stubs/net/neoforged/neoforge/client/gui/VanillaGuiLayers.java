// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.client.gui;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
public final class VanillaGuiLayers {
	public static final ResourceLocation CROSSHAIR = ResourceLocation.withDefaultNamespace("crosshair");
	public static final ResourceLocation AIR_LEVEL = ResourceLocation.withDefaultNamespace("air_level");
	public static final ResourceLocation CHAT = ResourceLocation.withDefaultNamespace("chat");
	public static final List<ResourceLocation> ORDER = List.of(CROSSHAIR, AIR_LEVEL, CHAT);
	private VanillaGuiLayers() {}
}
