/*
 * Builds the component box menu over one of two backings: a placed box's item handler, or a
 * temporary 18-slot handler loaded from the CONTAINER component of a box held in hand. In the held
 * case each slot change is saved straight back onto that stack, and the held box's own inventory
 * slot cannot be picked up while the menu is open. Each backing supplies its own validity check,
 * and fromNetwork picks the backing from a flag read ahead of the hand or position.
 */
package ixvorio.cyberware.common.menu;

import ixvorio.cyberware.common.block.entity.ComponentBoxBlockEntity;
import ixvorio.cyberware.common.registry.CyberwareItems;
import ixvorio.cyberware.common.registry.CyberwareMenus;
import ixvorio.cyberware.common.registry.CyberwareTags;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.neoforged.neoforge.items.SlotItemHandler;

public class ComponentBoxMenu extends ChestLikeMenu {
	private final Predicate<Player> validator;

	private ComponentBoxMenu(int containerId, Inventory playerInventory, ItemStackHandler handler, Predicate<Player> validator, @Nullable ItemStack heldBox) {
		super(CyberwareMenus.COMPONENT_BOX.get(), containerId, 2);
		this.validator = validator;
		for (int row = 0; row < this.rows; row++) {
			for (int column = 0; column < 9; column++) {
				int slot = column + row * 9;
				// Writes the slot's current stack back through setStackInSlot so the handler's
				// onContentsChanged runs; for a held box that re-saves the item's contents.
				this.addSlot(new SlotItemHandler(handler, slot, 8 + column * 18, 18 + row * 18) {
					@Override
					public void setChanged() {
						handler.setStackInSlot(slot, getItem());
					}
				});
			}
		}

		// Places the player inventory below the box rows: with 2 rows, y is 103 - 36 = 67, giving
		// main rows at 67, 85 and 103 and the hotbar at 125.
		int y = 103 + (this.rows - 4) * 18;
		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 9; column++) {
				// Main inventory indices start at 9 because 0 to 8 are the hotbar, added next.
				this.addSlot(new LockableSlot(playerInventory, column + row * 9 + 9, 8 + column * 18, y + row * 18, heldBox));
			}
		}
		for (int column = 0; column < 9; column++) {
			this.addSlot(new LockableSlot(playerInventory, column, 8 + column * 18, y + 58, heldBox));
		}
	}

	public static ComponentBoxMenu forBlock(int containerId, Inventory playerInventory, ComponentBoxBlockEntity box) {
		return new ComponentBoxMenu(containerId, playerInventory, box.slots, box::isUsableByPlayer, null);
	}

	public static ComponentBoxMenu forItem(int containerId, Inventory playerInventory, InteractionHand hand) {
		Player player = playerInventory.player;
		ItemStack box = player.getItemInHand(hand);
		ItemStackHandler handler = new ItemStackHandler(18) {
			@Override
			public boolean isItemValid(int slot, ItemStack stack) {
				// Only stacks tagged as components can be inserted into the held box.
				return stack.is(CyberwareTags.COMPONENTS);
			}

			@Override
			protected void onContentsChanged(int slot) {
				box.set(DataComponents.CONTAINER, ComponentBoxBlockEntity.saveContents(this));
			}
		};
		ComponentBoxBlockEntity.loadContents(handler, box.getOrDefault(DataComponents.CONTAINER, ItemContainerContents.EMPTY));
		return new ComponentBoxMenu(containerId, playerInventory, handler,
				menuPlayer -> menuPlayer.getItemInHand(hand) == box && box.is(CyberwareItems.COMPONENT_BOX.get()), box);
	}

	public static ComponentBoxMenu fromNetwork(int containerId, Inventory playerInventory, RegistryFriendlyByteBuf buffer) {
		boolean isItem = buffer.readBoolean();
		if (isItem) {
			return forItem(containerId, playerInventory, buffer.readEnum(InteractionHand.class));
		} else if (playerInventory.player.level().getBlockEntity(buffer.readBlockPos()) instanceof ComponentBoxBlockEntity box) {
			return forBlock(containerId, playerInventory, box);
		}
		throw new IllegalStateException("Missing Component Box");
	}

	@Override
	public boolean stillValid(Player player) {
		return this.validator.test(player);
	}

	// Player slot that refuses to give up the held box stack while its menu is open
	private static class LockableSlot extends Slot {
		@Nullable
		private final ItemStack locked;

		private LockableSlot(Inventory inventory, int index, int x, int y, @Nullable ItemStack locked) {
			super(inventory, index, x, y);
			this.locked = locked;
		}

		@Override
		public boolean mayPickup(Player player) {
			// Compares by reference, so only the exact held box stack is locked; block menus pass
			// null and leave every slot free.
			return this.locked == null || this.getItem() != this.locked;
		}
	}
}
