// Stand-in for Minecraft, not its code.
package net.minecraft.client.gui.screens.inventory;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.neoforged.neoforge.client.event.ContainerScreenEvent;
import net.neoforged.neoforge.common.NeoForge;
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
	protected final T menu;
	protected int imageWidth = 176, imageHeight = 166, titleLabelX = 8, inventoryLabelX = 8, inventoryLabelY = 72, leftPos, topPos;
	public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
		super(title);
		this.menu = menu;
	}
	protected void init() {
		leftPos = (width - imageWidth) / 2;
		topPos = (height - imageHeight) / 2;
	}
	/**
	 * Skips slots, items, tooltips and NeoForge's Foreground render event.
	 */
	public void render(GuiGraphics a, int b, int c, float d) {
		renderBg(a, d, b, c);
		NeoForge.EVENT_BUS.post(new ContainerScreenEvent.Render.Background(this, a));
		renderLabels(a, b, c);
	}
	protected abstract void renderBg(GuiGraphics a, float b, int c, int d);
	protected void renderLabels(GuiGraphics a, int b, int c) {}
	/**
	 * Draws nothing; Minecraft shows the hovered slot's item tooltip.
	 */
	protected void renderTooltip(GuiGraphics a, int b, int c) {}
	public int getGuiLeft() { return leftPos; }
	public int getGuiTop() { return topPos; }
	public int getXSize() { return imageWidth; }
}
