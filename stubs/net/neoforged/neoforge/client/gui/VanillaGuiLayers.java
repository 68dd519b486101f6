// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.client.gui;
import net.minecraft.resources.ResourceLocation;
public final class VanillaGuiLayers {
	/**
	 * Only three of NeoForge's vanilla layer ids.
	 */
	public static final ResourceLocation CROSSHAIR = ResourceLocation.withDefaultNamespace("crosshair"), AIR_LEVEL = ResourceLocation.withDefaultNamespace("air_level"), CHAT = ResourceLocation.withDefaultNamespace("chat");
}
