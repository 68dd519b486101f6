/*
 * Builds the container menu for a blueprint archive block: rows of nine slots backed by the
 * archive's item handler, then the player's inventory slots. The server passes the block entity
 * directly, while the client rebuilds the menu in fromNetwork from a block position read off the
 * buffer.
 */
package ixvorio.cyberware.common.menu;

import ixvorio.cyberware.common.block.entity.BlueprintArchiveBlockEntity;
import ixvorio.cyberware.common.registry.CyberwareMenus;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.SlotItemHandler;

public class BlueprintArchiveMenu extends ChestLikeMenu {
	private final BlueprintArchiveBlockEntity archive;

	public BlueprintArchiveMenu(int containerId, Inventory playerInventory, BlueprintArchiveBlockEntity archive) {
		super(CyberwareMenus.BLUEPRINT_ARCHIVE.get(), containerId, 2);
		this.archive = archive;
		for (int row = 0; row < this.rows; row++) {
			for (int column = 0; column < 9; column++) {
				// Archive slots are numbered row by row on an 18-pixel grid, so row 1, column 3
				// gives index 12 at x 62, y 36.
				this.addSlot(new SlotItemHandler(archive.slots, column + row * 9, 8 + column * 18, 18 + row * 18));
			}
		}
		addPlayerSlots(playerInventory);
	}

	public static BlueprintArchiveMenu fromNetwork(int containerId, Inventory playerInventory, RegistryFriendlyByteBuf buffer) {
		if (playerInventory.player.level().getBlockEntity(buffer.readBlockPos()) instanceof BlueprintArchiveBlockEntity archive) {
			return new BlueprintArchiveMenu(containerId, playerInventory, archive);
		}
		// Thrown when the position read from the buffer no longer holds an archive, so no menu is
		// built over the wrong block.
		throw new IllegalStateException("Missing Blueprint Archive");
	}

	public BlueprintArchiveBlockEntity getArchive() {
		return this.archive;
	}

	public ItemStack getArchiveStack(int index) {
		return this.archive.slots.getStackInSlot(index);
	}

	@Override
	public boolean stillValid(Player player) {
		return this.archive.isUsableByPlayer(player);
	}
}
