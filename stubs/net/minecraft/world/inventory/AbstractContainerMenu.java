// Stand-in for Minecraft, not its code.
package net.minecraft.world.inventory;
import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;
public abstract class AbstractContainerMenu {
	public final NonNullList<Slot> slots = NonNullList.create();
	private final List<DataSlot> dataSlots = new ArrayList<>();
	@Nullable
	private final MenuType<?> menuType;
	public final int containerId;
	private ItemStack carried = ItemStack.EMPTY;
	@Nullable
	private ContainerSynchronizer synchronizer;
	protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
		this.containerId = containerId;
	}
	public MenuType<?> getType() {
		if (menuType == null) {
			throw new UnsupportedOperationException("Unable to construct this menu by type");
		}
		return menuType;
	}
	public abstract ItemStack quickMoveStack(Player player, int index);
	public abstract boolean stillValid(Player player);
	protected Slot addSlot(Slot slot) {
		slot.index = slots.size();
		slots.add(slot);
		return slot;
	}
	protected DataSlot addDataSlot(DataSlot dataSlot) {
		dataSlots.add(dataSlot);
		return dataSlot;
	}
	protected void addDataSlots(ContainerData data) {
		for (int i = 0; i < data.getCount(); i++) {
			addDataSlot(DataSlot.forContainer(data, i));
		}
	}
	public Slot getSlot(int index) {
		return slots.get(index);
	}
	public void setData(int id, int value) {
		dataSlots.get(id).set(value);
	}
	public void setSynchronizer(ContainerSynchronizer synchronizer) {
		this.synchronizer = synchronizer;
	}
	public void broadcastChanges() {
		for (int i = 0; i < dataSlots.size(); i++) {
			DataSlot dataSlot = dataSlots.get(i);
			if (dataSlot.checkAndClearUpdateFlag() && synchronizer != null) {
				synchronizer.sendDataChange(this, i, dataSlot.get());
			}
		}
	}
	public ItemStack getCarried() {
		return carried;
	}
	public void setCarried(ItemStack carried) {
		this.carried = carried;
	}
	public void slotsChanged(Container container) {
	}
	public boolean clickMenuButton(Player player, int id) {
		return false;
	}
	public void removed(Player player) {
		if (!carried.isEmpty()) {
			player.getInventory().add(carried);
			carried = ItemStack.EMPTY;
		}
	}
	public void clicked(int slotId, int button, ClickType clickType, Player player) {
		if (slotId < 0 || slotId >= slots.size()) {
			return;
		}
		Slot slot = slots.get(slotId);
		ItemStack present = slot.getItem();
		if (clickType == ClickType.QUICK_MOVE) {
			if (slot.mayPickup(player)) {
				ItemStack moved = quickMoveStack(player, slotId);
				while (!moved.isEmpty() && ItemStack.isSameItem(slot.getItem(), moved)) {
					moved = quickMoveStack(player, slotId);
				}
			}
		} else if (clickType == ClickType.PICKUP) {
			if (present.isEmpty()) {
				setCarried(slot.safeInsert(carried, button == 0 ? carried.getCount() : 1));
			} else if (slot.mayPickup(player)) {
				if (carried.isEmpty()) {
					setCarried(slot.safeTake(button == 0 ? present.getCount() : (present.getCount() + 1) / 2, player));
				} else if (ItemStack.isSameItemSameComponents(present, carried)) {
					setCarried(slot.safeInsert(carried, button == 0 ? carried.getCount() : 1));
				} else if (slot.mayPlace(carried) && carried.getCount() <= slot.getMaxStackSize(carried)) {
					ItemStack taken = slot.safeTake(present.getCount(), player);
					slot.setByPlayer(carried);
					setCarried(taken);
				}
			}
			slot.setChanged();
		} else if (clickType == ClickType.SWAP) {
			Inventory inventory = player.getInventory();
			ItemStack held = inventory.getItem(button);
			if (slot.mayPickup(player) && (held.isEmpty() || slot.mayPlace(held) && held.getCount() <= slot.getMaxStackSize(held))) {
				ItemStack taken = slot.safeTake(present.getCount(), player);
				inventory.setItem(button, taken);
				slot.setByPlayer(held);
			}
		}
	}
	protected boolean moveItemStackTo(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
		boolean moved = false;
		if (stack.isStackable()) {
			for (int i = 0; i < endIndex - startIndex && !stack.isEmpty(); i++) {
				Slot slot = slots.get(reverseDirection ? endIndex - 1 - i : startIndex + i);
				ItemStack present = slot.getItem();
				if (!present.isEmpty() && ItemStack.isSameItemSameComponents(stack, present)) {
					int room = slot.getMaxStackSize(present) - present.getCount();
					if (room > 0) {
						int amount = Math.min(room, stack.getCount());
						stack.shrink(amount);
						present.grow(amount);
						slot.setChanged();
						moved = true;
					}
				}
			}
		}
		for (int i = 0; i < endIndex - startIndex && !stack.isEmpty(); i++) {
			Slot slot = slots.get(reverseDirection ? endIndex - 1 - i : startIndex + i);
			if (!slot.hasItem() && slot.mayPlace(stack)) {
				slot.setByPlayer(stack.split(Math.min(stack.getCount(), slot.getMaxStackSize(stack))));
				slot.setChanged();
				moved = true;
				break;
			}
		}
		return moved;
	}
}
