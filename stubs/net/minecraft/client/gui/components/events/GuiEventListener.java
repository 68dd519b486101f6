// Stand-in for Minecraft, not its code.
package net.minecraft.client.gui.components.events;
public interface GuiEventListener {
	default void mouseMoved(double a, double b) {}
	default boolean mouseClicked(double a, double b, int c) { return false; }
	default boolean mouseReleased(double a, double b, int c) { return false; }
	default boolean mouseDragged(double a, double b, int c, double d, double e) { return false; }
	default boolean keyPressed(int a, int b, int c) { return false; }
}
