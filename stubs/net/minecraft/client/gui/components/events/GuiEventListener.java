// Stand-in for Minecraft, not its code.
package net.minecraft.client.gui.components.events;
public interface GuiEventListener {
	default void mouseMoved(double mouseX, double mouseY) {}
	default boolean mouseClicked(double mouseX, double mouseY, int button) {
		return false;
	}
	default boolean mouseReleased(double mouseX, double mouseY, int button) {
		return false;
	}
	default boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
		return false;
	}
	default boolean keyPressed(int keyCode, int scanCode, int modifiers) {
		return false;
	}
}
