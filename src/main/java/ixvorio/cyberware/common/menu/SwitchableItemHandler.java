/*
 * Item handler with a fixed slot count whose operations are forwarded to a target that can be
 * swapped at any time, or left null. When there is no target, or the slot is at or past the
 * target's own slot count, it behaves as an empty slot. Reads return EMPTY, inserts hand the stack
 * back, extracts give nothing, the limit is 0, and writes are dropped.
 */
package ixvorio.cyberware.common.menu;

import javax.annotation.Nullable;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * An item handler that can be redirected to different targets.
 */
public class SwitchableItemHandler implements IItemHandlerModifiable {
	/**
	 * This is always the reported slot count, independent of the current target's size.
	 */
	private final int size;

	@Nullable
	private IItemHandlerModifiable target;

	public SwitchableItemHandler(int size) {
		this.size = size;
	}

	public void setTarget(@Nullable IItemHandlerModifiable target) {
		this.target = target;
	}

	@Nullable
	public IItemHandlerModifiable getTarget() {
		return target;
	}

	public boolean hasTarget() {
		return target != null;
	}

	private boolean isValidSlot(int slot) {
		// Bounds are checked against the target's real size. For example, with size 10 and a
		// 4-slot target, slot 6 is treated as absent.
		return target != null && slot < target.getSlots();
	}

	@Override
	public int getSlots() {
		return size;
	}

	@Override
	public ItemStack getStackInSlot(int slot) {
		return isValidSlot(slot) ? target.getStackInSlot(slot) : ItemStack.EMPTY;
	}

	@Override
	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
		// With no valid slot, the whole stack is returned, meaning nothing was accepted.
		return isValidSlot(slot) ? target.insertItem(slot, stack, simulate) : stack;
	}

	@Override
	public ItemStack extractItem(int slot, int amount, boolean simulate) {
		return isValidSlot(slot) ? target.extractItem(slot, amount, simulate) : ItemStack.EMPTY;
	}

	@Override
	public int getSlotLimit(int slot) {
		return isValidSlot(slot) ? target.getSlotLimit(slot) : 0;
	}

	@Override
	public boolean isItemValid(int slot, ItemStack stack) {
		return isValidSlot(slot) && target.isItemValid(slot, stack);
	}

	@Override
	public void setStackInSlot(int slot, ItemStack stack) {
		if (isValidSlot(slot)) {
			target.setStackInSlot(slot, stack);
		}
	}
}
