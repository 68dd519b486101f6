// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.items;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.util.INBTSerializable;
public class ItemStackHandler implements IItemHandlerModifiable, INBTSerializable<CompoundTag> {
	protected NonNullList<ItemStack> stacks;
	public ItemStackHandler(int size) { stacks = NonNullList.withSize(size, ItemStack.EMPTY); }
	@Override
	public void setStackInSlot(int slot, ItemStack stack) {
		stacks.set(slot, stack);
		onContentsChanged(slot);
	}
	@Override
	public int getSlots() { return stacks.size(); }
	@Override
	public ItemStack getStackInSlot(int slot) { return stacks.get(slot); }
	@Override
	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
		ItemStack existing = stacks.get(slot);
		if (stack.isEmpty() || !isItemValid(slot, stack) || !existing.isEmpty() && !ItemStack.isSameItemSameComponents(stack, existing)) return stack;
		int inserted = Math.min(Math.min(getSlotLimit(slot), stack.getMaxStackSize()) - existing.getCount(), stack.getCount());
		if (inserted <= 0) return stack;
		if (!simulate) {
			if (existing.isEmpty()) stacks.set(slot, stack.copyWithCount(inserted));
			else existing.grow(inserted);
			onContentsChanged(slot);
		}
		return stack.copyWithCount(stack.getCount() - inserted);
	}
	@Override
	public ItemStack extractItem(int slot, int amount, boolean simulate) {
		ItemStack existing = stacks.get(slot);
		int extracted = Math.min(Math.min(amount, existing.getMaxStackSize()), existing.getCount());
		if (extracted <= 0) return ItemStack.EMPTY;
		if (!simulate) {
			// Draining a slot leaves a zero-count copy, where NeoForge puts ItemStack.EMPTY and
			// returns the original stack.
			stacks.set(slot, existing.copyWithCount(existing.getCount() - extracted));
			onContentsChanged(slot);
		}
		return existing.copyWithCount(extracted);
	}
	@Override
	public int getSlotLimit(int slot) { return 64; }
	@Override
	public boolean isItemValid(int slot, ItemStack stack) { return true; }
	@Override
	public CompoundTag serializeNBT(HolderLookup.Provider provider) {
		// Writes every slot in order, empty ones included, with no Slot or Size tags, unlike
		// NeoForge's format.
		ListTag items = new ListTag();
		stacks.forEach(stack -> items.add(stack.saveOptional(provider)));
		CompoundTag tag = new CompoundTag();
		tag.put("Items", items);
		return tag;
	}
	@Override
	public void deserializeNBT(HolderLookup.Provider provider, CompoundTag tag) {
		// Reads entries by position without resizing, whereas NeoForge places them by Slot and
		// resizes from Size.
		ListTag items = tag.getList("Items", Tag.TAG_COMPOUND);
		for (int i = 0; i < items.size() && i < stacks.size(); i++) stacks.set(i, ItemStack.parseOptional(provider, items.getCompound(i)));
	}
	protected void onContentsChanged(int slot) {}
}
