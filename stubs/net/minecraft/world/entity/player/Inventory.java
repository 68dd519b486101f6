// Stand-in for Minecraft, not its code.
package net.minecraft.world.entity.player;
import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
public class Inventory implements Container {
	public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
	public final NonNullList<ItemStack> armor = NonNullList.withSize(4, ItemStack.EMPTY);
	public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.EMPTY);
	private final List<NonNullList<ItemStack>> compartments = List.of(items, armor, offhand);
	public final Player player;
	public int selected;
	public Inventory(Player player) { this.player = player; }
	public static int getSelectionSize() { return 9; }
	public static boolean isHotbarSlot(int slot) { return slot >= 0 && slot < 9; }
	public ItemStack getSelected() { return isHotbarSlot(selected) ? items.get(selected) : ItemStack.EMPTY; }
	public boolean add(ItemStack stack) {
		int before = stack.getCount();
		int[] order = new int[38];
		order[0] = selected;
		order[1] = 40;
		for (int i = 0; i < 36; i++) order[i + 2] = i;
		for (int i : order) {
			ItemStack existing = getItem(i);
			if (!existing.isEmpty() && ItemStack.isSameItemSameComponents(existing, stack)) {
				int moved = Math.min(stack.getCount(), existing.getMaxStackSize() - existing.getCount());
				existing.grow(moved);
				stack.shrink(moved);
			}
		}
		for (int i = 0; i < 36 && !stack.isEmpty(); i++) if (items.get(i).isEmpty()) items.set(i, stack.split(stack.getMaxStackSize()));
		return stack.getCount() < before;
	}
	public void placeItemBackInInventory(ItemStack stack) {
		add(stack);
		if (!stack.isEmpty()) player.drop(stack, false);
	}
	@Override
	public boolean isEmpty() { return compartments.stream().allMatch(c -> c.stream().allMatch(ItemStack::isEmpty)); }
	/**
	 * Slots above 40 hit the offhand here; Minecraft reads empty and ignores writes there.
	 */
	@Override
	public ItemStack getItem(int slot) { return slot < 36 ? items.get(slot) : slot < 40 ? armor.get(slot - 36) : offhand.get(0); }
	@Override
	public void setItem(int slot, ItemStack stack) {
		if (slot < 36) items.set(slot, stack);
		else if (slot < 40) armor.set(slot - 36, stack);
		else offhand.set(0, stack);
	}
	@Override
	public ItemStack removeItem(int slot, int amount) { return getItem(slot).split(amount); }
	/**
	 * Does nothing here; Minecraft counts each change.
	 */
	@Override
	public void setChanged() {}
	/**
	 * Always true here; Minecraft says false for a removed owner or a player over 8 blocks off.
	 */
	@Override
	public boolean stillValid(Player player) { return true; }
}
