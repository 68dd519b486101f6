// Stand-in for Minecraft, not its code.
package net.minecraft.client.gui.components;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.Component;
public abstract class AbstractButton extends AbstractWidget {
	public AbstractButton(int x, int y, int width, int height, Component message) {
		super(x, y, width, height, message);
	}
	public abstract void onPress();
	@Override
	public void onClick(double mouseX, double mouseY) {
		onPress();
	}
	@Override
	protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		renderString(guiGraphics, Minecraft.getInstance().font, active ? 0xFFFFFF : 0xA0A0A0);
	}
	public void renderString(GuiGraphics guiGraphics, Font font, int color) {
		guiGraphics.drawString(font, getMessage(), getX() + 2, getY() + (height - 8) / 2, color, true);
	}
}
