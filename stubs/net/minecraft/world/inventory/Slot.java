// Stand-in for Minecraft, not its code.
package net.minecraft.world.inventory;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
public class Slot {
	private final int slot;
	public final Container container;
	public int index;
	public final int x;
	public final int y;
	public Slot(Container container, int slot, int x, int y) {
		this.container = container;
		this.slot = slot;
		this.x = x;
		this.y = y;
	}
	public void onTake(Player player, ItemStack stack) {
		setChanged();
	}
	public boolean mayPlace(ItemStack stack) {
		return true;
	}
	public ItemStack getItem() {
		return container.getItem(slot);
	}
	public boolean hasItem() {
		return !getItem().isEmpty();
	}
	public void setByPlayer(ItemStack stack) {
		set(stack);
	}
	public void set(ItemStack stack) {
		container.setItem(slot, stack);
		setChanged();
	}
	public void setChanged() {
		container.setChanged();
	}
	public int getMaxStackSize() {
		return container.getMaxStackSize();
	}
	public int getMaxStackSize(ItemStack stack) {
		return Math.min(getMaxStackSize(), stack.getMaxStackSize());
	}
	public ItemStack remove(int amount) {
		return container.removeItem(slot, amount);
	}
	public boolean mayPickup(Player player) {
		return true;
	}
	public boolean isActive() {
		return true;
	}
	public int getContainerSlot() {
		return slot;
	}
	public ItemStack safeTake(int amount, Player player) {
		if (!mayPickup(player)) {
			return ItemStack.EMPTY;
		}
		ItemStack taken = remove(amount);
		if (!taken.isEmpty()) {
			onTake(player, taken);
		}
		return taken;
	}
	public ItemStack safeInsert(ItemStack stack, int increment) {
		ItemStack present = getItem();
		if (stack.isEmpty() || !mayPlace(stack) || !present.isEmpty() && !ItemStack.isSameItemSameComponents(present, stack)) {
			return stack;
		}
		int amount = Math.min(Math.min(increment, stack.getCount()), getMaxStackSize(stack) - present.getCount());
		if (amount > 0) {
			if (present.isEmpty()) {
				setByPlayer(stack.split(amount));
			} else {
				stack.shrink(amount);
				present.grow(amount);
				setByPlayer(present);
			}
		}
		return stack;
	}
}
