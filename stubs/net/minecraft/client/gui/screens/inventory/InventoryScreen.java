// Stand-in for Minecraft, not its code.
package net.minecraft.client.gui.screens.inventory;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;
public class InventoryScreen extends EffectRenderingInventoryScreen<InventoryMenu> {
	public InventoryScreen(Player player) {
		super(player.inventoryMenu, player.getInventory(), Component.translatable("container.crafting"));
	}
	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {}
}
