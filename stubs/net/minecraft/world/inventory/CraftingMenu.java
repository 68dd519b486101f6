// Stand-in for Minecraft, not its code.
package net.minecraft.world.inventory;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;
public class CraftingMenu extends AbstractContainerMenu {
	/**
	 * Adds no slots and never moves stacks, unlike the game's crafting menu.
	 */
	public CraftingMenu(int containerId, Inventory inventory, ContainerLevelAccess access) { super(null, containerId); }
	public ItemStack quickMoveStack(Player player, int index) { return ItemStack.EMPTY; }
	public boolean stillValid(Player player) { return true; }
}
