/*
 * Base for menus laid out like a chest. There are rows × 9 storage slots first, then the 36 player
 * slots below them, shifted by the row count. Shift-click moves a stack between the two areas.
 * Subclasses must add the storage slots before calling addPlayerSlots, for the index split to
 * hold.
 */
package ixvorio.cyberware.common.menu;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public abstract class ChestLikeMenu extends AbstractContainerMenu {
	/**
	 * Storage occupies slot indices 0 to rows × 9 − 1.
	 */
	protected final int rows;

	protected ChestLikeMenu(MenuType<?> type, int containerId, int rows) {
		super(type, containerId);
		this.rows = rows;
	}

	public int getRows() {
		return this.rows;
	}

	protected void addPlayerSlots(Inventory inventory) {
		// 103 is the offset at 4 rows, and each row adds 18 px: 6 rows puts the inventory at 139.
		MenuHelper.addPlayerInventory(this::addSlot, inventory, 8, 103 + (this.rows - 4) * 18);
	}

	@Override
	public ItemStack quickMoveStack(Player player, int slotIndex) {
		Slot slot = this.slots.get(slotIndex);
		if (!slot.hasItem()) {
			return ItemStack.EMPTY;
		}

		ItemStack stack = slot.getItem();
		ItemStack copy = stack.copy();
		int storageSlots = this.rows * 9;
		if (slotIndex < storageSlots) {
			// Storage to player fills from the last slot backwards, so the hotbar is tried before
			// the main inventory.
			if (!this.moveItemStackTo(stack, storageSlots, this.slots.size(), true)) {
				return ItemStack.EMPTY;
			}
		} else if (!this.moveItemStackTo(stack, 0, storageSlots, false)) {
			return ItemStack.EMPTY;
		}

		// An emptied source slot is cleared. A partly moved one is only marked changed.
		if (stack.isEmpty()) {
			slot.setByPlayer(ItemStack.EMPTY);
		} else {
			slot.setChanged();
		}
		// The copy of the stack as it was before the move is returned, as quickMoveStack requires.
		// EMPTY ends the caller's repeat loop.
		return copy;
	}
}
