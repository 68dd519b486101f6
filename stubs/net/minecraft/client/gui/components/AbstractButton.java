// Stand-in for Minecraft, not its code.
package net.minecraft.client.gui.components;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.Component;
public abstract class AbstractButton extends AbstractWidget {
	public AbstractButton(int a, int b, int c, int d, Component e) { super(a, b, c, d, e); }
	public abstract void onPress();
	public void onClick(double a, double b) { onPress(); }
	/**
	 * Draws nothing, where Minecraft draws the button sprite and label.
	 */
	protected void renderWidget(GuiGraphics a, int b, int c, float d) {}
	public void renderString(GuiGraphics a, Font b, int c) {}
}
