// Stand-in for Minecraft, not its code.
package net.minecraft.client.gui.components;
import javax.annotation.Nullable;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;
public abstract class AbstractWidget implements Renderable, GuiEventListener {
	protected int width;
	protected int height;
	private int x;
	private int y;
	private Component message;
	protected boolean isHovered;
	public boolean active = true;
	public boolean visible = true;
	public AbstractWidget(int x, int y, int width, int height, Component message) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.message = message;
	}
	@Override
	public final void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		if (visible) {
			isHovered = isMouseOver(mouseX, mouseY);
			renderWidget(guiGraphics, mouseX, mouseY, partialTick);
		}
	}
	protected abstract void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick);
	protected abstract void updateWidgetNarration(NarrationElementOutput output);
	protected void defaultButtonNarrationText(NarrationElementOutput output) {}
	public boolean isMouseOver(double mouseX, double mouseY) {
		return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
	}
	public boolean isHovered() {
		return isHovered;
	}
	public void onClick(double mouseX, double mouseY) {}
	@Override
	public boolean mouseClicked(double mouseX, double mouseY, int button) {
		if (active && visible && button == 0 && isMouseOver(mouseX, mouseY)) {
			onClick(mouseX, mouseY);
			return true;
		}
		return false;
	}
	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}
	public int getX() {
		return x;
	}
	public int getY() {
		return y;
	}
	public Component getMessage() {
		return message;
	}
	public void setTooltip(@Nullable Tooltip tooltip) {}
}
