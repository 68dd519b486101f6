// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.client.event;
import java.util.function.Consumer;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.neoforged.bus.api.*;
public abstract class ScreenEvent extends Event {
	private final Screen screen;
	protected ScreenEvent(Screen screen) { this.screen = screen; }
	public Screen getScreen() { return screen; }
	public abstract static class Init extends ScreenEvent {
		private final Consumer<GuiEventListener> add;
		protected Init(Screen screen, Consumer<GuiEventListener> add) {
			super(screen);
			this.add = add;
		}
		public void addListener(GuiEventListener a) { add.accept(a); }
		public static class Post extends Init {
			public Post(Screen a, Consumer<GuiEventListener> b) { super(a, b); }
		}
	}
	public abstract static class Render extends ScreenEvent {
		protected Render(Screen a) { super(a); }
		public static class Pre extends Render implements ICancellableEvent {
			public Pre(Screen a) { super(a); }
		}
	}
	public static class RenderInventoryMobEffects extends ScreenEvent implements ICancellableEvent {
		public RenderInventoryMobEffects(Screen a) { super(a); }
		/**
		 * The empty body discards the offset; NeoForge adds it to the event's horizontal offset.
		 */
		public void addHorizontalOffset(int a) {}
	}
}
