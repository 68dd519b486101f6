/*
 * Adds the 36 player inventory slots to a menu through a slot consumer, at a given top-left
 * position.
 */
package ixvorio.cyberware.common.menu;

import java.util.function.Consumer;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

public final class MenuHelper {
	private MenuHelper() {
	}

	public static void addPlayerInventory(Consumer<Slot> addSlot, Inventory inventory, int x, int y) {
		for (int row = 0; row < 3; row++) {
			for (int col = 0; col < 9; col++) {
				// Indices 9 to 35 are the main inventory: row 1, column 2 is 2 + 9 + 9 = 20.
				addSlot.accept(new Slot(inventory, col + row * 9 + 9, x + col * 18, y + row * 18));
			}
		}
		for (int col = 0; col < 9; col++) {
			// Hotbar indices 0 to 8 sit at y + 58, which is the three 18-px rows plus a 4-px gap.
			addSlot.accept(new Slot(inventory, col, x + col * 18, y + 58));
		}
	}
}
