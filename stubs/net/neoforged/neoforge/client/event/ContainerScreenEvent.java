// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.client.event;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.neoforged.bus.api.Event;
public abstract class ContainerScreenEvent extends Event {
	private final AbstractContainerScreen<?> containerScreen;
	protected ContainerScreenEvent(AbstractContainerScreen<?> containerScreen) {
		this.containerScreen = containerScreen;
	}
	public AbstractContainerScreen<?> getContainerScreen() {
		return containerScreen;
	}
	public abstract static class Render extends ContainerScreenEvent {
		private final GuiGraphics guiGraphics;
		protected Render(AbstractContainerScreen<?> containerScreen, GuiGraphics guiGraphics, int mouseX, int mouseY) {
			super(containerScreen);
			this.guiGraphics = guiGraphics;
		}
		public GuiGraphics getGuiGraphics() {
			return guiGraphics;
		}
		public static class Background extends Render {
			public Background(AbstractContainerScreen<?> containerScreen, GuiGraphics guiGraphics, int mouseX, int mouseY) {
				super(containerScreen, guiGraphics, mouseX, mouseY);
			}
		}
	}
}
