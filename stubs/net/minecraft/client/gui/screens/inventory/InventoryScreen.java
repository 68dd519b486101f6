// Stand-in for Minecraft, not its code.
package net.minecraft.client.gui.screens.inventory;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;
public class InventoryScreen extends EffectRenderingInventoryScreen<InventoryMenu> {
	public InventoryScreen(Player a) { super(a.inventoryMenu, a.getInventory(), Component.translatable("container.crafting")); }
	/**
	 * Draws nothing; Minecraft draws the panel and the player model.
	 */
	protected void renderBg(GuiGraphics a, float b, int c, int d) {}
}
