// Stand-in for Minecraft, not its code.
package net.minecraft.world;
import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
public class SimpleContainer implements Container {
	private final NonNullList<ItemStack> items;
	public SimpleContainer(int size) { items = NonNullList.withSize(size, ItemStack.EMPTY); }
	public boolean isEmpty() { return items.stream().allMatch(ItemStack::isEmpty); }
	public ItemStack getItem(int slot) { return items.get(slot); }
	public ItemStack removeItem(int slot, int amount) {
		ItemStack removed = items.get(slot).split(amount);
		setChanged();
		return removed;
	}
	public void setItem(int slot, ItemStack stack) {
		items.set(slot, stack);
		setChanged();
	}
	/**
	 * Does nothing here, while Minecraft's SimpleContainer notifies its registered listeners.
	 */
	public void setChanged() {}
	public boolean stillValid(Player player) { return true; }
}
