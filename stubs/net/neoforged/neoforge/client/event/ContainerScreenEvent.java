// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.client.event;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.neoforged.bus.api.Event;
public abstract class ContainerScreenEvent extends Event {
	private final AbstractContainerScreen<?> screen;
	private final GuiGraphics graphics;
	protected ContainerScreenEvent(AbstractContainerScreen<?> screen, GuiGraphics graphics) {
		this.screen = screen;
		this.graphics = graphics;
	}
	public AbstractContainerScreen<?> getContainerScreen() { return screen; }
	public GuiGraphics getGuiGraphics() { return graphics; }
	public abstract static class Render extends ContainerScreenEvent {
		protected Render(AbstractContainerScreen<?> a, GuiGraphics b) { super(a, b); }
		public static class Background extends Render {
			public Background(AbstractContainerScreen<?> a, GuiGraphics b) { super(a, b); }
		}
	}
}
