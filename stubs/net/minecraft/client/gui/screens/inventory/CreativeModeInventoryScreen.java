// Stand-in for Minecraft, not its code.
package net.minecraft.client.gui.screens.inventory;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.CreativeModeTab;
public class CreativeModeInventoryScreen extends EffectRenderingInventoryScreen<InventoryMenu> {
	public static CreativeModeTab selectedTab;
	public CreativeModeInventoryScreen(Player a) { super(a.inventoryMenu, a.getInventory(), Component.empty()); }
	/**
	 * Only records the tab; Minecraft also refills the shown items and slots.
	 */
	public void selectTab(CreativeModeTab a) { selectedTab = a; }
	protected void renderBg(GuiGraphics a, float b, int c, int d) {}
}
