// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.client.event;
import java.util.function.Consumer;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.neoforged.bus.api.*;
public abstract class ScreenEvent extends Event {
	private final Screen screen;
	protected ScreenEvent(Screen screen) {
		this.screen = screen;
	}
	public Screen getScreen() {
		return screen;
	}
	public abstract static class Init extends ScreenEvent {
		private final Consumer<GuiEventListener> add;
		protected Init(Screen screen, Consumer<GuiEventListener> add) {
			super(screen);
			this.add = add;
		}
		public void addListener(GuiEventListener listener) {
			add.accept(listener);
		}
		public static class Post extends Init {
			public Post(Screen screen, Consumer<GuiEventListener> add) {
				super(screen, add);
			}
		}
	}
	public abstract static class Render extends ScreenEvent {
		private final GuiGraphics guiGraphics;
		protected Render(Screen screen, GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
			super(screen);
			this.guiGraphics = guiGraphics;
		}
		public GuiGraphics getGuiGraphics() {
			return guiGraphics;
		}
		public static class Pre extends Render implements ICancellableEvent {
			public Pre(Screen screen, GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				super(screen, guiGraphics, mouseX, mouseY, partialTick);
			}
		}
		public static class Post extends Render {
			public Post(Screen screen, GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				super(screen, guiGraphics, mouseX, mouseY, partialTick);
			}
		}
	}
	public static class RenderInventoryMobEffects extends ScreenEvent implements ICancellableEvent {
		private int horizontalOffset;
		public RenderInventoryMobEffects(Screen screen) {
			super(screen);
		}
		public int getHorizontalOffset() {
			return horizontalOffset;
		}
		public void addHorizontalOffset(int offset) {
			horizontalOffset += offset;
		}
	}
}
