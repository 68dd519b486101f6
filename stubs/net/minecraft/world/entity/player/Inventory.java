// Stand-in for Minecraft, not its code.
package net.minecraft.world.entity.player;
import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
// 36 main slots (0-8 the hotbar), then 4 armour slots (36-39, feet first) and the offhand (40).
public class Inventory implements Container {
	public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
	public final NonNullList<ItemStack> armor = NonNullList.withSize(4, ItemStack.EMPTY);
	public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.EMPTY);
	private final List<NonNullList<ItemStack>> compartments = List.of(items, armor, offhand);
	public final Player player;
	public int selected;
	public Inventory(Player player) {
		this.player = player;
	}
	public static int getSelectionSize() {
		return 9;
	}
	public static boolean isHotbarSlot(int slot) {
		return slot >= 0 && slot < 9;
	}
	public ItemStack getSelected() {
		return isHotbarSlot(selected) ? items.get(selected) : ItemStack.EMPTY;
	}
	public ItemStack getArmor(int slot) {
		return armor.get(slot);
	}
	public int getFreeSlot() {
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).isEmpty()) {
				return i;
			}
		}
		return -1;
	}
	public int getSlotWithRemainingSpace(ItemStack stack) {
		if (hasRemainingSpace(getSelected(), stack)) {
			return selected;
		}
		if (hasRemainingSpace(offhand.get(0), stack)) {
			return 40;
		}
		for (int i = 0; i < items.size(); i++) {
			if (hasRemainingSpace(items.get(i), stack)) {
				return i;
			}
		}
		return -1;
	}
	private static boolean hasRemainingSpace(ItemStack existing, ItemStack stack) {
		return !existing.isEmpty() && ItemStack.isSameItemSameComponents(existing, stack) && existing.isStackable()
				&& existing.getCount() < existing.getMaxStackSize();
	}
	// Fills stacks of the same item first, then free slots; what fits is taken out of the given stack.
	public boolean add(ItemStack stack) {
		if (stack.isEmpty()) {
			return false;
		}
		int before = stack.getCount();
		while (!stack.isEmpty()) {
			int slot = getSlotWithRemainingSpace(stack);
			if (slot < 0) {
				slot = getFreeSlot();
			}
			if (slot < 0) {
				break;
			}
			ItemStack existing = getItem(slot);
			if (existing.isEmpty()) {
				setItem(slot, stack.split(Math.min(stack.getCount(), stack.getMaxStackSize())));
			} else {
				int moved = Math.min(stack.getCount(), existing.getMaxStackSize() - existing.getCount());
				existing.grow(moved);
				stack.shrink(moved);
			}
		}
		return stack.getCount() < before;
	}
	public void placeItemBackInInventory(ItemStack stack) {
		add(stack);
		if (!stack.isEmpty()) {
			player.drop(stack, false);
		}
	}
	public void tick() {
		for (NonNullList<ItemStack> compartment : compartments) {
			for (int i = 0; i < compartment.size(); i++) {
				ItemStack stack = compartment.get(i);
				if (!stack.isEmpty()) {
					stack.getItem().inventoryTick(stack, player.level(), player, i, compartment == items && i == selected);
				}
			}
		}
	}
	public void dropAll() {
		for (NonNullList<ItemStack> compartment : compartments) {
			for (int i = 0; i < compartment.size(); i++) {
				if (!compartment.get(i).isEmpty()) {
					player.drop(compartment.get(i), true);
					compartment.set(i, ItemStack.EMPTY);
				}
			}
		}
	}
	public void replaceWith(Inventory other) {
		for (int i = 0; i < getContainerSize(); i++) {
			setItem(i, other.getItem(i));
		}
		selected = other.selected;
	}
	@Override
	public int getContainerSize() {
		return 41;
	}
	@Override
	public boolean isEmpty() {
		return compartments.stream().allMatch(compartment -> compartment.stream().allMatch(ItemStack::isEmpty));
	}
	@Override
	public ItemStack getItem(int slot) {
		for (NonNullList<ItemStack> compartment : compartments) {
			if (slot < compartment.size()) {
				return compartment.get(slot);
			}
			slot -= compartment.size();
		}
		return ItemStack.EMPTY;
	}
	@Override
	public void setItem(int slot, ItemStack stack) {
		for (NonNullList<ItemStack> compartment : compartments) {
			if (slot < compartment.size()) {
				compartment.set(slot, stack);
				return;
			}
			slot -= compartment.size();
		}
	}
	@Override
	public ItemStack removeItem(int slot, int amount) {
		ItemStack stack = getItem(slot);
		return stack.isEmpty() ? ItemStack.EMPTY : stack.split(amount);
	}
	@Override
	public ItemStack removeItemNoUpdate(int slot) {
		ItemStack stack = getItem(slot);
		setItem(slot, ItemStack.EMPTY);
		return stack;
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
		compartments.forEach(compartment -> compartment.replaceAll(stack -> ItemStack.EMPTY));
	}
}
