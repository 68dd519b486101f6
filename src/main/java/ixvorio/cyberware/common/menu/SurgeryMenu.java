/*
 * A container menu for a surgery block entity. It lays out that block's slots by body region,
 * followed by the player's 27 main-inventory slots and 9 hotbar slots. Each region's positions are
 * SurgerySlot instances backed by the block entity's slots handler. They check placement and
 * pickup against the item the player already has in that position, read from slotsPlayer. Every
 * change is reported back to the block entity so it recomputes essential cyberware and essence.
 * Shift-click only moves items between the player's inventory and hotbar, never into or out of
 * surgery slots.
 */
package ixvorio.cyberware.common.menu;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.api.CyberwareUserData;
import ixvorio.cyberware.api.item.BodyRegion;
import ixvorio.cyberware.common.block.entity.SurgeryBlockEntity;
import ixvorio.cyberware.common.registry.CyberwareMenus;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.SlotItemHandler;

public class SurgeryMenu extends AbstractContainerMenu {
	public static final int SURGERY_SLOTS = SurgeryBlockEntity.SLOT_COUNT;
	public static final int VISIBLE_SLOTS_PER_REGION = 8;

	/**
	 * Index layout: surgery slots come first, then main inventory, then hotbar. This assumes the
	 * region loop adds exactly SURGERY_SLOTS slots, or every later index shifts.
	 */
	private static final int INVENTORY_START = SURGERY_SLOTS;
	private static final int HOTBAR_START = INVENTORY_START + 27;
	private static final int HOTBAR_END = HOTBAR_START + 9;

	private final SurgeryBlockEntity surgery;

	public SurgeryMenu(int id, Inventory playerInventory, SurgeryBlockEntity surgery) {
		super(CyberwareMenus.SURGERY.get(), id);
		// This must be assigned before the loop, because each SurgerySlot constructor reads
		// surgery.slots from this enclosing instance.
		this.surgery = surgery;

		// Ten slots per region; only the first eight are shown, the rest are moved off-screen
		int i = 0;
		for (BodyRegion region : BodyRegion.values()) {
			for (int j = 0; j < CyberwareUserData.SLOTS_PER_REGION; j++) {
				// Visible positions sit 20 pixels apart from x = 9, so position 7 is at x = 149.
				// Hidden ones are placed far off-screen and also report inactive.
				int x = j < VISIBLE_SLOTS_PER_REGION ? 9 + 20 * j : -1000;
				int y = j < VISIBLE_SLOTS_PER_REGION ? 109 : -1000;
				addSlot(new SurgerySlot(i++, x, y, region));
			}
		}

		for (int row = 0; row < 3; row++) {
			for (int col = 0; col < 9; col++) {
				// Player inventory indices 9 to 35 hold the main grid. Row 1, column 2 maps to
				// inventory index 2 + 9 + 9 = 20.
				addSlot(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 140 + row * 18));
			}
		}
		for (int col = 0; col < 9; col++) {
			// Hotbar items are inventory indices 0 to 8, drawn on one row below the main grid.
			addSlot(new Slot(playerInventory, col, 8 + col * 18, 198));
		}
	}

	public static SurgeryMenu fromNetwork(int id, Inventory playerInventory, RegistryFriendlyByteBuf buf) {
		// The client reads the block position written by the server when it opened the menu. It
		// then looks up the block entity in its own level, failing hard if that position holds no
		// surgery block.
		if (playerInventory.player.level().getBlockEntity(buf.readBlockPos()) instanceof SurgeryBlockEntity surgery) {
			return new SurgeryMenu(id, playerInventory, surgery);
		}
		throw new IllegalStateException("Missing Robosurgeon");
	}

	public SurgeryBlockEntity getSurgery() {
		return surgery;
	}

	@Override
	public boolean stillValid(Player player) {
		// Validity, such as distance or the block still existing, is decided entirely by the block
		// entity.
		return surgery.isUsableByPlayer(player);
	}

	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		Slot slot = slots.get(index);
		// Surgery slots are excluded so cyberware only moves there by direct placement, which runs
		// mayPlace and the dependant handling.
		if (slot instanceof SurgerySlot || !slot.hasItem()) {
			return ItemStack.EMPTY;
		}

		ItemStack slotItem = slot.getItem();
		ItemStack result = slotItem.copy();

		// Surgery indices returned earlier, so anything below HOTBAR_START here is main inventory
		// and goes to the hotbar. Hotbar items go to main inventory instead.
		if (index < HOTBAR_START) {
			if (!moveItemStackTo(slotItem, HOTBAR_START, HOTBAR_END, false)) {
				return ItemStack.EMPTY;
			}
		} else if (!moveItemStackTo(slotItem, INVENTORY_START, HOTBAR_START, false)) {
			return ItemStack.EMPTY;
		}

		// moveItemStackTo shrinks slotItem in place, so its count now reflects what stayed behind.
		if (slotItem.isEmpty()) {
			slot.setByPlayer(ItemStack.EMPTY);
		} else {
			slot.setChanged();
		}

		// If nothing moved, the count is unchanged. Returning EMPTY tells the caller to stop
		// repeating the move.
		if (slotItem.getCount() == result.getCount()) {
			return ItemStack.EMPTY;
		}

		slot.onTake(player, slotItem);
		return result;
	}

	/**
	 * Inner, non-static class, so each slot reads the enclosing menu's surgery block entity. Its
	 * handler index equals its surgery index.
	 */
	public class SurgerySlot extends SlotItemHandler {
		public final BodyRegion region;
		private final int surgeryIndex;
		/**
		 * This flag can hide a slot in addition to the fixed hiding of positions past
		 * VISIBLE_SLOTS_PER_REGION.
		 */
		public boolean visible = true;

		private SurgerySlot(int index, int x, int y, BodyRegion region) {
			super(surgery.slots, index, x, y);
			this.region = region;
			this.surgeryIndex = index;
		}

		private int slotInRegion() {
			// Indices are assigned as regionOrdinal * SLOTS_PER_REGION + j, so the remainder
			// recovers j. For example, with 10 per region, index 23 is position 3 of the third
			// region.
			return surgeryIndex % CyberwareUserData.SLOTS_PER_REGION;
		}

		public int getSurgeryIndex() {
			return surgeryIndex;
		}

		public ItemStack getPlayerStack() {
			return surgery.slotsPlayer.getStackInSlot(surgeryIndex);
		}

		public boolean isDiscarded() {
			return surgery.discardSlots[surgeryIndex];
		}

		public void setDiscarded(boolean discarded) {
			// The discard flag changes what stays installed, so essential state for this region
			// and essence are recomputed right after.
			surgery.discardSlots[surgeryIndex] = discarded;
			surgery.updateEssential(region);
			surgery.updateEssence();
		}

		@Override
		public boolean isActive() {
			return visible && slotInRegion() < VISIBLE_SLOTS_PER_REGION;
		}

		@Override
		public boolean mayPickup(Player player) {
			// Pickup is allowed only when the block entity says this item can be disabled at this
			// region and position.
			return surgery.canDisableItem(getItem(), region, slotInRegion());
		}

		@Override
		public void setChanged() {
			super.setChanged();
			// Essence is recomputed before the block entity is marked changed, so the saved state
			// includes the new value.
			surgery.updateEssence();
			surgery.setChanged();
		}

		@Override
		public void set(ItemStack stack) {
			// Before a real placement, anything that depends on the player's current item in this
			// position is disabled. An empty stack, or one mayPlace rejects, skips this step.
			if (!stack.isEmpty() && mayPlace(stack)) {
				surgery.disableDependants(getPlayerStack(), region, slotInRegion());
			}
			super.set(stack);

			// Update essential cyberware in this region
			surgery.updateEssential(region);
			surgery.updateEssence();
		}

		@Override
		public boolean mayPlace(ItemStack stack) {
			ItemStack presentItem = getPlayerStack();

			if (!presentItem.isEmpty()) {
				// If the installed item cannot be disabled, nothing may replace it.
				if (!surgery.canDisableItem(presentItem, region, slotInRegion())) {
					return false;
				}
			}

			// The stack must be cyberware whose body region matches this slot's region.
			if (CyberwareAPI.isCyberware(stack) && CyberwareAPI.getCyberware(stack).getBodyRegion(stack) == region) {
				// Placement is refused only when the same cyberware is already installed at its
				// full installed size. For example, with a size of 3 and a present count of 2,
				// topping up is still allowed.
				if (!CyberwareAPI.areCyberwareStacksEqual(stack, presentItem)
						|| presentItem.getCount() != CyberwareAPI.getCyberware(stack).installedStackSize(stack)) {
					return !doesItemConflict(stack) && areRequirementsFulfilled(stack);
				}
			}
			return false;
		}

		public boolean doesItemConflict(ItemStack stack) {
			return surgery.doesItemConflict(stack, region, slotInRegion());
		}

		public boolean areRequirementsFulfilled(ItemStack stack) {
			return surgery.areRequirementsFulfilled(stack, region, slotInRegion());
		}

		@Override
		public int getMaxStackSize(ItemStack stack) {
			// Non-cyberware is capped at 1, though mayPlace rejects it anyway.
			if (!CyberwareAPI.isCyberware(stack)) {
				return 1;
			}

			int maxSize = CyberwareAPI.getCyberware(stack).installedStackSize(stack);
			ItemStack presentItem = getPlayerStack();

			if (CyberwareAPI.areCyberwareStacksEqual(presentItem, stack)) {
				// Only the missing amount fits on top of a matching installed item. An installed
				// size of 3 with 1 present allows 2.
				return maxSize - presentItem.getCount();
			}

			return maxSize;
		}
	}
}
