// Stand-in for Minecraft, not its code.
package net.minecraft.client.gui;
import net.minecraft.client.DeltaTracker;
public class LayeredDraw {
	public interface Layer { void render(GuiGraphics guiGraphics, DeltaTracker deltaTracker); }
}
