// Stand-in for Minecraft, not its code.
package net.minecraft.world;
import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
public class SimpleContainer implements Container {
	private final NonNullList<ItemStack> items;
	public SimpleContainer(int size) {
		this.items = NonNullList.withSize(size, ItemStack.EMPTY);
	}
	@Override
	public int getContainerSize() {
		return items.size();
	}
	@Override
	public boolean isEmpty() {
		return items.stream().allMatch(ItemStack::isEmpty);
	}
	@Override
	public ItemStack getItem(int slot) {
		return slot >= 0 && slot < items.size() ? items.get(slot) : ItemStack.EMPTY;
	}
	@Override
	public ItemStack removeItem(int slot, int amount) {
		ItemStack removed = getItem(slot).split(amount);
		if (!removed.isEmpty()) {
			setChanged();
		}
		return removed;
	}
	@Override
	public ItemStack removeItemNoUpdate(int slot) {
		ItemStack stack = getItem(slot);
		items.set(slot, ItemStack.EMPTY);
		return stack;
	}
	@Override
	public void setItem(int slot, ItemStack stack) {
		items.set(slot, stack);
		setChanged();
	}
	@Override
	public void setChanged() {
	}
	@Override
	public boolean stillValid(Player player) {
		return true;
	}
	@Override
	public void clearContent() {
		items.replaceAll(stack -> ItemStack.EMPTY);
		setChanged();
	}
}
