// Stand-in for Minecraft, not its code.
package net.minecraft.world.inventory;
import java.util.*;
import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
public abstract class AbstractContainerMenu {
	public final NonNullList<Slot> slots = NonNullList.create();
	public final int containerId;
	private ItemStack carried = ItemStack.EMPTY;
	protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.containerId = containerId; }
	public abstract ItemStack quickMoveStack(Player player, int index);
	public abstract boolean stillValid(Player player);
	protected Slot addSlot(Slot slot) {
		slots.add(slot);
		return slot;
	}
	private final List<ContainerData> dataSlots = new ArrayList<>();
	protected void addDataSlots(ContainerData data) { dataSlots.add(data); }
	// Sends the data slots' values to the same menu on the client, as the game does each tick.
	public void broadcastChanges(AbstractContainerMenu client) {
		for (int i = 0; i < dataSlots.size(); i++) for (int j = 0; j < dataSlots.get(i).getCount(); j++) client.dataSlots.get(i).set(j, dataSlots.get(i).get(j));
	}
	public Slot getSlot(int index) { return slots.get(index); }
	public ItemStack getCarried() { return carried; }
	public void setCarried(ItemStack carried) { this.carried = carried; }
	/**
	 * Ignores button, so a right click acts like a left one; in the game the right button picks up
	 * half a stack or places one item.
	 */
	public void clicked(int slotId, int button, ClickType clickType, Player player) {
		Slot slot = slots.get(slotId);
		ItemStack present = slot.getItem();
		if (clickType == ClickType.QUICK_MOVE) {
			for (ItemStack moved = quickMoveStack(player, slotId); !moved.isEmpty() && ItemStack.isSameItem(slot.getItem(), moved); moved = quickMoveStack(player, slotId)) {}
		} else if (!carried.isEmpty() && slot.mayPlace(carried) && (present.isEmpty() || ItemStack.isSameItemSameComponents(present, carried))) {
			int amount = Math.min(carried.getCount(), slot.getMaxStackSize(carried) - present.getCount());
			if (present.isEmpty()) slot.setByPlayer(carried.split(amount));
			else {
				carried.shrink(amount);
				present.grow(amount);
				slot.setChanged();
			}
		} else if (!present.isEmpty() && slot.mayPickup(player) && (carried.isEmpty() || slot.mayPlace(carried))) {
			ItemStack taken = slot.remove(present.getCount());
			if (!carried.isEmpty()) slot.setByPlayer(carried);
			slot.onTake(player, taken);
			carried = taken;
		}
	}
	/**
	 * Empty here, whereas in the game closing a menu puts the carried stack back in the player's
	 * inventory or drops it.
	 */
	public void removed(Player player) {}
	protected boolean moveItemStackTo(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
		boolean moved = false;
		for (int pass = stack.isStackable() ? 0 : 1; pass < 2; pass++) {
			for (int i = 0; i < endIndex - startIndex && !stack.isEmpty(); i++) {
				Slot slot = slots.get(reverseDirection ? endIndex - 1 - i : startIndex + i);
				ItemStack present = slot.getItem();
				if (pass == 0 && !present.isEmpty() && ItemStack.isSameItemSameComponents(stack, present)) {
					int amount = Math.min(slot.getMaxStackSize(present) - present.getCount(), stack.getCount());
					if (amount > 0) {
						stack.shrink(amount);
						present.grow(amount);
						slot.setChanged();
						moved = true;
					}
				} else if (pass == 1 && present.isEmpty() && slot.mayPlace(stack)) {
					slot.setByPlayer(stack.split(slot.getMaxStackSize(stack)));
					return true;
				}
			}
		}
		return moved;
	}
}
