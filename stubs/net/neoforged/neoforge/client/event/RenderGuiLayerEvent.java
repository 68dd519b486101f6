// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.client.event;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.*;
public abstract class RenderGuiLayerEvent extends Event {
	private final GuiGraphics g;
	private final ResourceLocation n;
	protected RenderGuiLayerEvent(GuiGraphics g, ResourceLocation n) {
		this.g = g;
		this.n = n;
	}
	public GuiGraphics getGuiGraphics() { return g; }
	public ResourceLocation getName() { return n; }
	public static class Pre extends RenderGuiLayerEvent implements ICancellableEvent {
		public Pre(GuiGraphics a, ResourceLocation b) { super(a, b); }
	}
	public static class Post extends RenderGuiLayerEvent {
		public Post(GuiGraphics a, ResourceLocation b) { super(a, b); }
	}
}
