// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.client.event;
import java.util.*;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;
public class RegisterGuiLayersEvent extends Event {
	public final List<ResourceLocation> order = new ArrayList<>(VanillaGuiLayers.ORDER);
	public final Map<ResourceLocation, LayeredDraw.Layer> layers = new LinkedHashMap<>();
	public void registerBelowAll(ResourceLocation id, LayeredDraw.Layer layer) {
		add(0, id, layer);
	}
	public void registerBelow(ResourceLocation other, ResourceLocation id, LayeredDraw.Layer layer) {
		add(indexOf(other), id, layer);
	}
	public void registerAbove(ResourceLocation other, ResourceLocation id, LayeredDraw.Layer layer) {
		add(indexOf(other) + 1, id, layer);
	}
	public void registerAboveAll(ResourceLocation id, LayeredDraw.Layer layer) {
		add(order.size(), id, layer);
	}
	private int indexOf(ResourceLocation other) {
		int index = order.indexOf(other);
		if (index < 0) {
			throw new IllegalArgumentException("Unknown GUI layer " + other);
		}
		return index;
	}
	private void add(int index, ResourceLocation id, LayeredDraw.Layer layer) {
		if (layers.putIfAbsent(id, layer) != null || order.contains(id)) {
			throw new IllegalStateException("Duplicate GUI layer " + id);
		}
		order.add(index, id);
	}
}
