/*
 * Scanner block menu that shows its three slots above the player inventory and syncs the scanner's
 * tick counter to the client. On the server a ContainerData reads and writes scanner.ticks
 * directly. The client holds a plain one-value copy that the data slot fills, so getTicks works on
 * both sides. Shift-clicks move items between the scanner slots and the player inventory.
 */
package ixvorio.cyberware.common.menu;

import ixvorio.cyberware.common.block.entity.ScannerBlockEntity;
import ixvorio.cyberware.common.registry.CyberwareMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.SlotItemHandler;

public class ScannerMenu extends AbstractContainerMenu {
	/**
	 * Menu indices are 0-2 scanner, 3-29 main inventory and 30-38 hotbar; HOTBAR_END is exclusive.
	 */
	private static final int INVENTORY_START = 3;
	private static final int HOTBAR_START = 30;
	private static final int HOTBAR_END = 39;

	private final ScannerBlockEntity scanner;
	private final ContainerData data;

	public ScannerMenu(int id, Inventory playerInventory, ScannerBlockEntity scanner) {
		super(CyberwareMenus.SCANNER.get(), id);
		this.scanner = scanner;
		this.addSlot(new SlotItemHandler(scanner.slots, 0, 35, 53));
		this.addSlot(new SlotItemHandler(scanner.slots, 1, 15, 53));
		this.addSlot(new SlotItemHandler(scanner.slots, 2, 141, 57));

		MenuHelper.addPlayerInventory(this::addSlot, playerInventory, 8, 84);
		// A null level is treated like the server side, so the live view is used.
		if (scanner.getLevel() == null || !scanner.getLevel().isClientSide()) {
			this.data = new ContainerData() {
				public int get(int index) {
					return scanner.ticks;
				}

				public void set(int index, int value) {
					scanner.ticks = value;
				}

				public int getCount() {
					return 1;
				}
			};
		} else {
			this.data = new SimpleContainerData(1);
		}
		// Registering the data slot is what carries the tick value to the client on each sync.
		this.addDataSlots(this.data);
	}

	/**
	 * Client factory that throws if the block at the sent position is not a scanner.
	 */
	public static ScannerMenu fromNetwork(int id, Inventory playerInventory, RegistryFriendlyByteBuf buf) {
		BlockPos pos = buf.readBlockPos();
		if (playerInventory.player.level().getBlockEntity(pos) instanceof ScannerBlockEntity scanner) {
			return new ScannerMenu(id, playerInventory, scanner);
		}
		throw new IllegalStateException("Missing Scanner");
	}

	public ScannerBlockEntity getScanner() {
		return this.scanner;
	}

	public int getTicks() {
		return this.data.get(0);
	}

	@Override
	public boolean stillValid(Player player) {
		return this.scanner.isUsableByPlayer(player);
	}

	@Override
	public ItemStack quickMoveStack(Player player, int slotIndex) {
		Slot slot = this.slots.get(slotIndex);
		if (!slot.hasItem()) {
			return ItemStack.EMPTY;
		}

		ItemStack stack = slot.getItem();
		ItemStack copy = stack.copy();

		if (slotIndex < INVENTORY_START) {
			// Items leaving the scanner fill the player inventory starting from the hotbar's end.
			if (!this.moveItemStackTo(stack, INVENTORY_START, HOTBAR_END, true)) {
				return ItemStack.EMPTY;
			}
		} else if (ScannerBlockEntity.isItemValidForSlot(1, stack)) {
			// Slot 1 is checked before slot 0, so an item valid for both goes to 1. Slot 2 is
			// never a quick-move target.
			if (!this.moveItemStackTo(stack, 1, 2, false)) {
				return ItemStack.EMPTY;
			}
		} else if (ScannerBlockEntity.isItemValidForSlot(0, stack)) {
			if (!this.moveItemStackTo(stack, 0, 1, false)) {
				return ItemStack.EMPTY;
			}
		} else if (slotIndex < HOTBAR_START) {
			// Anything else moves between the main inventory and the hotbar.
			if (!this.moveItemStackTo(stack, HOTBAR_START, HOTBAR_END, false)) {
				return ItemStack.EMPTY;
			}
		} else if (!this.moveItemStackTo(stack, INVENTORY_START, HOTBAR_START, false)) {
			return ItemStack.EMPTY;
		}

		if (stack.isEmpty()) {
			slot.setByPlayer(ItemStack.EMPTY);
		} else {
			slot.setChanged();
		}

		// Returning EMPTY when nothing moved reports that no transfer happened.
		if (stack.getCount() == copy.getCount()) {
			return ItemStack.EMPTY;
		}

		slot.onTake(player, stack);
		return copy;
	}
}
