// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.client.event;
import java.util.*;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;
public class RegisterGuiLayersEvent extends Event {
	/**
	 * Starts with only three vanilla layers; NeoForge lists every vanilla layer.
	 */
	public final List<ResourceLocation> order = new ArrayList<>(List.of(VanillaGuiLayers.CROSSHAIR, VanillaGuiLayers.AIR_LEVEL, VanillaGuiLayers.CHAT));
	public final Map<ResourceLocation, LayeredDraw.Layer> layers = new HashMap<>();
	public void registerBelowAll(ResourceLocation a, LayeredDraw.Layer b) { add(0, a, b); }
	public void registerBelow(ResourceLocation a, ResourceLocation b, LayeredDraw.Layer c) { add(order.indexOf(a), b, c); }
	private void add(int index, ResourceLocation id, LayeredDraw.Layer layer) {
		order.add(index, id);
		layers.put(id, layer);
	}
}
