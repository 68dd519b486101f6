package ixvorio.cyberware.common.block.entity;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandler;

/**
 * The view a machine gives to pipes and hoppers: items go in where the machine accepts them, and
 * only the output slot gives items out.
 */
class MachineItemHandler implements IItemHandler {
	private final IItemHandler slots;
	private final int outputSlot;

	MachineItemHandler(IItemHandler slots, int outputSlot) {
		this.slots = slots;
		this.outputSlot = outputSlot;
	}

	@Override
	public int getSlots() {
		return slots.getSlots();
	}

	@Override
	public ItemStack getStackInSlot(int slot) {
		return slots.getStackInSlot(slot);
	}

	@Override
	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
		return slot == outputSlot ? stack : slots.insertItem(slot, stack, simulate);
	}

	@Override
	public ItemStack extractItem(int slot, int amount, boolean simulate) {
		return slot == outputSlot ? slots.extractItem(slot, amount, simulate) : ItemStack.EMPTY;
	}

	@Override
	public int getSlotLimit(int slot) {
		return slots.getSlotLimit(slot);
	}

	@Override
	public boolean isItemValid(int slot, ItemStack stack) {
		return slot != outputSlot && slots.isItemValid(slot, stack);
	}
}
