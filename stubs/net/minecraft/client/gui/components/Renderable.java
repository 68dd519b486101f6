// Stand-in for Minecraft, not its code.
package net.minecraft.client.gui.components;
import net.minecraft.client.gui.GuiGraphics;
public interface Renderable {
	void render(GuiGraphics a, int b, int c, float d);
}
