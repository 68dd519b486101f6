// Stand-in for Minecraft, not its code.
package net.minecraft.client.gui.screens.inventory;
import javax.annotation.Nullable;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.*;
public class CreativeModeInventoryScreen extends EffectRenderingInventoryScreen<CreativeModeInventoryScreen.ItemPickerMenu> {
	@Nullable
	public static CreativeModeTab selectedTab;
	public CreativeModeInventoryScreen(LocalPlayer player) {
		super(new ItemPickerMenu(), player.getInventory(), Component.empty());
		imageWidth = 195;
		imageHeight = 136;
	}
	public void selectTab(CreativeModeTab tab) {
		selectedTab = tab;
	}
	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {}
	public static class ItemPickerMenu extends AbstractContainerMenu {
		public ItemPickerMenu() {
			super(null, 0);
		}
		@Override
		public ItemStack quickMoveStack(Player player, int index) {
			return ItemStack.EMPTY;
		}
		@Override
		public boolean stillValid(Player player) {
			return true;
		}
	}
}
