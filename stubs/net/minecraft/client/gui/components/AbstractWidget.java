// Stand-in for Minecraft, not its code.
package net.minecraft.client.gui.components;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;
public abstract class AbstractWidget implements GuiEventListener {
	protected int width, height;
	private int x, y;
	private final Component message;
	public boolean active = true, visible = true;
	public AbstractWidget(int x, int y, int width, int height, Component message) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.message = message;
	}
	protected abstract void renderWidget(GuiGraphics a, int b, int c, float d);
	protected abstract void updateWidgetNarration(NarrationElementOutput a);
	protected void defaultButtonNarrationText(NarrationElementOutput a) {}
	/**
	 * Always false here; Minecraft tracks hover state while rendering.
	 */
	public boolean isHovered() { return false; }
	public void onClick(double a, double b) {}
	public boolean mouseClicked(double a, double b, int c) {
		// Same hit test as Minecraft's, but no click sound is played.
		boolean hit = active && visible && c == 0 && a >= x && b >= y && a < x + width && b < y + height;
		if (hit) onClick(a, b);
		return hit;
	}
	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}
	public int getX() { return x; }
	public int getY() { return y; }
	public Component getMessage() { return message; }
	public void setTooltip(Tooltip a) {}
}
