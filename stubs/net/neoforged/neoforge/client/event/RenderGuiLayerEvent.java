// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.client.event;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.*;
public abstract class RenderGuiLayerEvent extends Event {
	private final GuiGraphics guiGraphics;
	private final ResourceLocation name;
	protected RenderGuiLayerEvent(GuiGraphics guiGraphics, ResourceLocation name) {
		this.guiGraphics = guiGraphics;
		this.name = name;
	}
	public GuiGraphics getGuiGraphics() { return guiGraphics; }
	public ResourceLocation getName() { return name; }
	public static class Pre extends RenderGuiLayerEvent implements ICancellableEvent {
		public Pre(GuiGraphics a, ResourceLocation b) { super(a, b); }
	}
	public static class Post extends RenderGuiLayerEvent {
		public Post(GuiGraphics a, ResourceLocation b) { super(a, b); }
	}
}
