/*
 * Engineering table menu that lays out the table's ten slots, the player inventory and two
 * optional side panels: a blueprint archive on the right and a component box on the left. A Layout
 * lists the nearby archives, the component boxes in the player's inventory and the placed boxes,
 * and which of each is shown. Layout.find builds it on the server, and write and read carry it to
 * the client. Each panel's slots stay fixed while a SwitchableItemHandler is pointed at the
 * selected storage, and switching or validation re-targets it. Shift-clicks route items between
 * regions and then refresh the table's recipe.
 */
package ixvorio.cyberware.common.menu;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.api.item.Blueprint;
import ixvorio.cyberware.common.block.entity.BlueprintArchiveBlockEntity;
import ixvorio.cyberware.common.block.entity.ComponentBoxBlockEntity;
import ixvorio.cyberware.common.block.entity.EngineeringTableBlockEntity;
import ixvorio.cyberware.common.registry.CyberwareItems;
import ixvorio.cyberware.common.registry.CyberwareMenus;
import ixvorio.cyberware.common.registry.CyberwareTags;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.neoforged.neoforge.items.SlotItemHandler;

public class EngineeringTableMenu extends AbstractContainerMenu {
	/**
	 * Menu slot ranges are 0-9 table, 10-36 main inventory, 37-45 hotbar, 46-63 archive panel and
	 * 64-81 component panel. quickMoveStack relies on this order, which matches the order the
	 * constructor adds slots.
	 */
	public static final int TABLE_SLOTS = 10;
	public static final int INVENTORY_START = 10;
	public static final int HOTBAR_START = 37;
	public static final int ARCHIVE_START = 46;
	public static final int ARCHIVE_SLOTS = 18;
	public static final int COMPONENT_START = 64;
	public static final int COMPONENT_SLOTS = 18;
	/**
	 * Width of the left component panel. Table and inventory slots shift right by this much only
	 * when at least one box source exists.
	 */
	public static final int PANEL_WIDTH = 65;

	private final EngineeringTableBlockEntity table;
	private final Inventory playerInventory;
	private final Layout layout;
	/**
	 * Both panel handlers live as long as the menu, so the panel slot indices never change; only
	 * the storage they point at does.
	 */
	private final SwitchableItemHandler archiveHandler = new SwitchableItemHandler(ARCHIVE_SLOTS);
	private final SwitchableItemHandler componentHandler = new SwitchableItemHandler(COMPONENT_SLOTS);
	private final int offset;
	/**
	 * The component box stack being edited when the selected box is in the player's inventory, and
	 * null for placed boxes or no box. isBoxValid compares its identity to notice the stack being
	 * moved.
	 */
	private @Nullable ItemStack openedItemBox;

	public EngineeringTableMenu(int id, Inventory playerInventory, EngineeringTableBlockEntity table, Layout layout) {
		super(CyberwareMenus.ENGINEERING_TABLE.get(), id);
		this.table = table;
		this.playerInventory = playerInventory;
		this.layout = layout;
		this.offset = layout.boxes.isEmpty() ? 0 : PANEL_WIDTH;

		// Table slots: 0 deconstruct input, 1 paper, 2-7 components, 8 blueprint, 9 result
		addSlot(new TableSlot(0, 15 + offset, 20));
		addSlot(new TableSlot(1, 15 + offset, 53));
		for (int col = 0; col < 2; col++) {
			for (int row = 0; row < 3; row++) {
				// Columns are added before rows, so menu slots 2-7 map to handler slots
				// 2,4,6,3,5,7. For example, handler slot 5 is row 1, column 1, drawn at x 89 +
				// offset, y 35. Quick-move fills 2-7 in this menu order, column by column.
				addSlot(new TableSlot(2 + row * 2 + col, 71 + col * 18 + offset, 17 + row * 18));
			}
		}
		addSlot(new TableSlot(8, 115 + offset, 53));
		addSlot(new TableSlot(9, 145 + offset, 21));

		MenuHelper.addPlayerInventory(this::addSlot, playerInventory, 8 + offset, 84);

		// Archive panel slots
		for (int row = 0; row < 6; row++) {
			for (int col = 0; col < 3; col++) {
				addSlot(new PanelSlot(this.archiveHandler, col + row * 3, 181 + col * 18 + offset, 22 + row * 18));
			}
		}

		// Component panel slots
		for (int row = 0; row < 6; row++) {
			for (int col = 0; col < 3; col++) {
				// The component panel is not shifted by offset; it fills the space that offset
				// frees on the left.
				addSlot(new PanelSlot(this.componentHandler, col + row * 3, 8 + col * 18, 22 + row * 18));
			}
		}

		// Targets are chosen only after every slot exists, and the recipe is recomputed once the
		// table view is complete.
		selectArchive();
		selectBox();
		table.updateRecipe();
	}

	/**
	 * Client-side factory that reads the table position and then the Layout, so the server must
	 * write them in that order. It throws if the block entity at that position is not an
	 * engineering table.
	 */
	public static EngineeringTableMenu fromNetwork(int id, Inventory playerInventory, RegistryFriendlyByteBuf buf) {
		BlockPos pos = buf.readBlockPos();
		Layout layout = Layout.read(buf);
		if (playerInventory.player.level().getBlockEntity(pos) instanceof EngineeringTableBlockEntity table) {
			return new EngineeringTableMenu(id, playerInventory, table, layout);
		}
		throw new IllegalStateException("Missing Engineering Table");
	}

	public EngineeringTableBlockEntity getTable() {
		return this.table;
	}

	public int getOffset() {
		return this.offset;
	}

	public boolean hasArchive() {
		return this.archiveHandler.hasTarget();
	}

	public boolean hasComponentBox() {
		return this.componentHandler.hasTarget();
	}

	public boolean canSwitchArchive() {
		return this.layout.archives.size() > 1;
	}

	public boolean canSwitchBox() {
		return this.layout.boxes.size() > 1;
	}

	/**
	 * Resolves the selected archive position on every call. Returns null when the list is empty or
	 * the block there is no longer an archive.
	 */
	public @Nullable BlueprintArchiveBlockEntity getArchive() {
		if (this.layout.archives.isEmpty()) {
			return null;
		}
		return this.table.getLevel().getBlockEntity(this.layout.archives.get(this.layout.archiveIndex)) instanceof BlueprintArchiveBlockEntity archive ? archive : null;
	}

	/**
	 * A held box uses the hover name of the stack in the recorded inventory slot. A placed box
	 * uses its block entity's name, or empty if the block is gone.
	 */
	public Component getComponentBoxName() {
		if (this.layout.boxes.isEmpty()) {
			return Component.empty();
		}
		BoxSource source = this.layout.boxes.get(this.layout.boxIndex);
		if (source.slot >= 0) {
			return this.playerInventory.getItem(source.slot).getHoverName();
		}
		return this.table.getLevel().getBlockEntity(source.pos) instanceof ComponentBoxBlockEntity box ? box.getName() : Component.empty();
	}

	public void switchArchive(boolean forward) {
		if (this.layout.archives.isEmpty()) {
			return;
		}
		int size = this.layout.archives.size();
		// Stepping backward adds size - 1 and wraps. With three archives, index 0 goes back to 2,
		// and forward from 2 goes to 0.
		this.layout.archiveIndex = (this.layout.archiveIndex + (forward ? 1 : size - 1)) % size;
		selectArchive();
		// Only the server records the choice, keyed by the player's UUID string, so Layout.find
		// preselects this archive next time. setChanged marks the table for saving.
		if (!this.table.getLevel().isClientSide()) {
			this.table.lastPlayerArchive.put(this.playerInventory.player.getStringUUID(), this.layout.archives.get(this.layout.archiveIndex));
			this.table.setChanged();
		}
	}

	public void switchBox(boolean forward) {
		if (this.layout.boxes.isEmpty()) {
			return;
		}
		int size = this.layout.boxes.size();
		this.layout.boxIndex = (this.layout.boxIndex + (forward ? 1 : size - 1)) % size;
		// The box choice is not remembered between openings; Layout.find always starts boxes at
		// index 0.
		selectBox();
	}

	private void selectArchive() {
		BlueprintArchiveBlockEntity archive = getArchive();
		this.archiveHandler.setTarget(archive == null ? null : archive.slots);
	}

	/**
	 * Re-targets the component panel. A held box gets a fresh handler loaded from the stack's
	 * container contents; it accepts only items tagged as components and writes itself back to the
	 * stack on every change. A placed box's own slots are used directly, and anything else hides
	 * the panel.
	 */
	private void selectBox() {
		// Cleared first so that a stale stack is never written to after switching.
		this.openedItemBox = null;
		if (this.layout.boxes.isEmpty()) {
			this.componentHandler.setTarget(null);
			return;
		}
		BoxSource source = this.layout.boxes.get(this.layout.boxIndex);
		if (source.slot >= 0) {
			ItemStack box = this.playerInventory.getItem(source.slot);
			if (!box.is(CyberwareItems.COMPONENT_BOX.get())) {
				this.componentHandler.setTarget(null);
				return;
			}
			this.openedItemBox = box;
			ItemStackHandler handler = new ItemStackHandler(COMPONENT_SLOTS) {
				@Override
				public boolean isItemValid(int slot, ItemStack stack) {
					return stack.is(CyberwareTags.COMPONENTS);
				}

				@Override
				protected void onContentsChanged(int slot) {
					saveItemBox(this);
				}
			};
			ComponentBoxBlockEntity.loadContents(handler, box.getOrDefault(DataComponents.CONTAINER, ItemContainerContents.EMPTY));
			this.componentHandler.setTarget(handler);
		} else if (this.table.getLevel().getBlockEntity(source.pos) instanceof ComponentBoxBlockEntity box) {
			this.componentHandler.setTarget(box.slots);
		} else {
			this.componentHandler.setTarget(null);
		}
	}

	/**
	 * Writes only while the remembered stack is still a component box, so edits made after the
	 * stack was replaced are dropped.
	 */
	private void saveItemBox(ItemStackHandler handler) {
		if (this.openedItemBox != null && this.openedItemBox.is(CyberwareItems.COMPONENT_BOX.get())) {
			this.openedItemBox.set(DataComponents.CONTAINER, ComponentBoxBlockEntity.saveContents(handler));
		}
	}

	/**
	 * Drops the selected source when it has vanished, resets to the first remaining one and
	 * re-targets. Only one stale entry goes per call, and an emptied list leaves the panel hidden.
	 */
	private void validatePanels() {
		if (this.archiveHandler.hasTarget() && getArchive() == null) {
			this.layout.archives.remove(this.layout.archiveIndex);
			this.layout.archiveIndex = 0;
			selectArchive();
		}
		if (this.componentHandler.hasTarget() && !isBoxValid()) {
			this.layout.boxes.remove(this.layout.boxIndex);
			this.layout.boxIndex = 0;
			selectBox();
		}
	}

	/**
	 * A held box stays valid only while the same stack object is still in its slot. Moving,
	 * dropping or replacing it invalidates it, even if another box takes that slot.
	 */
	private boolean isBoxValid() {
		BoxSource source = this.layout.boxes.get(this.layout.boxIndex);
		if (source.slot >= 0) {
			return this.openedItemBox != null && this.playerInventory.getItem(source.slot) == this.openedItemBox;
		}
		return this.table.getLevel().getBlockEntity(source.pos) instanceof ComponentBoxBlockEntity;
	}

	@Override
	public boolean stillValid(Player player) {
		// Panel checks run with the validity check, so a removed archive or box is noticed while
		// the menu stays open.
		validatePanels();
		return this.table.isUsableByPlayer(player);
	}

	/**
	 * Both helpers refuse when the panel has no target, because the hidden slots still exist in
	 * the menu.
	 */
	private boolean moveToArchive(ItemStack stack) {
		return hasArchive() && this.moveItemStackTo(stack, ARCHIVE_START, COMPONENT_START, false);
	}

	private boolean moveToBox(ItemStack stack) {
		return hasComponentBox() && this.moveItemStackTo(stack, COMPONENT_START, COMPONENT_START + COMPONENT_SLOTS, false);
	}

	@Override
	public ItemStack quickMoveStack(Player player, int slotIndex) {
		Slot slot = this.slots.get(slotIndex);
		if (!slot.hasItem()) {
			return ItemStack.EMPTY;
		}

		ItemStack stack = slot.getItem();
		ItemStack copy = stack.copy();

		// Taking the result moves it into the player inventory, filling from the hotbar end, and
		// only then consumes the inputs through subtractResources. If nothing fits, nothing is
		// consumed.
		if (slotIndex == 9) {
			if (!this.moveItemStackTo(stack, INVENTORY_START, ARCHIVE_START, true)) {
				return ItemStack.EMPTY;
			}
			this.table.subtractResources();
		} else if ((slotIndex == 8 || slotIndex == 1) && hasArchive()) {
			if (!this.moveItemStackTo(stack, ARCHIVE_START, COMPONENT_START, true)
				&& !this.moveItemStackTo(stack, INVENTORY_START, ARCHIVE_START, false)) {
				return ItemStack.EMPTY;
			}
		} else if (slotIndex >= INVENTORY_START) {
			if (stack.is(CyberwareTags.PAPER) && this.moveItemStackTo(stack, 1, 2, false)) {
				// moved into paper
			} else if (CyberwareAPI.canDeconstruct(stack)) {
				if (!this.moveItemStackTo(stack, 0, 1, false)) {
					return ItemStack.EMPTY;
				}
			} else if (stack.getItem() instanceof Blueprint) {
				if (!this.moveItemStackTo(stack, 8, 9, false)) {
					return ItemStack.EMPTY;
				}
			} else if (slotIndex < HOTBAR_START) {
				if (!moveToArchive(stack) && !this.moveItemStackTo(stack, 2, 8, false)
					&& !moveToBox(stack) && !this.moveItemStackTo(stack, HOTBAR_START, ARCHIVE_START, false)) {
					return ItemStack.EMPTY;
				}
			} else if (slotIndex < ARCHIVE_START) {
				// Hotbar items try the component slots and then the main inventory.
				if (!this.moveItemStackTo(stack, 2, 8, false) && !this.moveItemStackTo(stack, INVENTORY_START, HOTBAR_START, false)) {
					return ItemStack.EMPTY;
				}
			} else if (slotIndex < COMPONENT_START) {
				// Archive panel items go back to the player inventory.
				if (!this.moveItemStackTo(stack, INVENTORY_START, ARCHIVE_START, false)) {
					return ItemStack.EMPTY;
				}
			} else if (!this.moveItemStackTo(stack, 2, 8, false) && !this.moveItemStackTo(stack, INVENTORY_START, ARCHIVE_START, false)) {
				// Component panel items that fit neither the table's component slots nor the
				// player inventory stay where they are.
				return ItemStack.EMPTY;
			}
		} else if (moveToBox(stack) || moveToArchive(stack) || this.moveItemStackTo(stack, INVENTORY_START, ARCHIVE_START, false)) {
			// moved out of a table slot
		} else {
			// The remaining table slots, including paper and blueprint when no archive is shown,
			// empty into the box, the archive and then the player inventory. Reaching here means
			// none of them had room.
			return ItemStack.EMPTY;
		}

		// moveItemStackTo shrinks stack in place, so an emptied source slot is cleared; otherwise
		// the slot is only marked changed.
		if (stack.isEmpty()) {
			slot.setByPlayer(ItemStack.EMPTY);
		} else {
			slot.setChanged();
		}

		// Returning EMPTY when the count is unchanged tells the caller that nothing moved.
		if (stack.getCount() == copy.getCount()) {
			return ItemStack.EMPTY;
		}

		slot.onTake(player, stack);
		// Any move can change the table inputs, so the recipe is recomputed.
		this.table.updateRecipe();
		return copy;
	}

	/**
	 * Table slots pass their changes on to the block entity so its inventory is marked for saving.
	 */
	private class TableSlot extends SlotItemHandler {
		private TableSlot(int index, int x, int y) {
			super(EngineeringTableMenu.this.table.slots, index, x, y);
		}

		@Override
		public void setChanged() {
			super.setChanged();
			EngineeringTableMenu.this.table.setChanged();
		}
	}

	/**
	 * Panel slots are hidden whenever their handler has no target.
	 */
	private class PanelSlot extends SlotItemHandler {
		private final SwitchableItemHandler handler;

		private PanelSlot(SwitchableItemHandler handler, int index, int x, int y) {
			super(handler, index, x, y);
			this.handler = handler;
		}

		@Override
		public boolean isActive() {
			return this.handler.hasTarget();
		}

		@Override
		public void setChanged() {
			super.setChanged();
			// openedItemBox is null for placed boxes, so their contents are never copied into an
			// item stack.
			if (this.handler == EngineeringTableMenu.this.componentHandler && EngineeringTableMenu.this.componentHandler.getTarget() instanceof ItemStackHandler itemHandler && EngineeringTableMenu.this.openedItemBox != null) {
				EngineeringTableMenu.this.saveItemBox(itemHandler);
			}
		}
	}

	/**
	 * slot is a player inventory index for a held box, or -1 for a box placed at pos. Held boxes
	 * carry BlockPos.ZERO, which is never read for them.
	 */
	public record BoxSource(int slot, BlockPos pos) {
	}

	/**
	 * Mutable: the menu advances the indices and removes vanished sources in place on this one
	 * instance for its whole life.
	 */
	public static class Layout {
		private final List<BlockPos> archives;
		private final List<BoxSource> boxes;
		private int archiveIndex;
		private int boxIndex;

		private Layout(List<BlockPos> archives, int archiveIndex, List<BoxSource> boxes, int boxIndex) {
			this.archives = archives;
			this.archiveIndex = archiveIndex;
			this.boxes = boxes;
			this.boxIndex = boxIndex;
		}

		/**
		 * Scans y from -2 to 1 and x and z from -2 to 2 around the table, 100 positions in all.
		 * Archives keep scan order, with the player's last chosen archive preselected, or the
		 * first when that one is missing. Boxes list held component boxes first, by slot, followed
		 * by placed boxes.
		 */
		public static Layout find(EngineeringTableBlockEntity table, Player player) {
			Level level = table.getLevel();
			BlockPos center = table.getBlockPos();
			BlockPos preferred = table.lastPlayerArchive.get(player.getStringUUID());
			List<BlockPos> archives = new ArrayList<>();
			List<BoxSource> placedBoxes = new ArrayList<>();
			int archiveIndex = 0;
			for (int y = -2; y < 2; y++) {
				for (int x = -2; x < 3; x++) {
					for (int z = -2; z < 3; z++) {
						BlockPos pos = center.offset(x, y, z);
						BlockEntity blockEntity = level.getBlockEntity(pos);
						if (blockEntity instanceof BlueprintArchiveBlockEntity) {
							if (pos.equals(preferred)) {
								archiveIndex = archives.size();
							}
							archives.add(pos.immutable());
						} else if (blockEntity instanceof ComponentBoxBlockEntity) {
							placedBoxes.add(new BoxSource(-1, pos.immutable()));
						}
					}
				}
			}

			List<BoxSource> boxes = new ArrayList<>();
			Inventory inventory = player.getInventory();
			for (int i = 0; i < inventory.items.size(); i++) {
				if (inventory.items.get(i).is(CyberwareItems.COMPONENT_BOX.get())) {
					boxes.add(new BoxSource(i, BlockPos.ZERO));
				}
			}
			boxes.addAll(placedBoxes);
			return new Layout(archives, archiveIndex, boxes, 0);
		}

		/**
		 * The field order here must match read exactly.
		 */
		public void write(FriendlyByteBuf buf) {
			buf.writeVarInt(this.archives.size());
			this.archives.forEach(buf::writeBlockPos);
			buf.writeVarInt(this.archiveIndex);
			buf.writeVarInt(this.boxes.size());
			for (BoxSource box : this.boxes) {
				buf.writeVarInt(box.slot);
				buf.writeBlockPos(box.pos);
			}
			buf.writeVarInt(this.boxIndex);
		}

		public static Layout read(FriendlyByteBuf buf) {
			List<BlockPos> archives = new ArrayList<>();
			int archiveCount = buf.readVarInt();
			for (int i = 0; i < archiveCount; i++) {
				archives.add(buf.readBlockPos());
			}
			int archiveIndex = buf.readVarInt();

			List<BoxSource> boxes = new ArrayList<>();
			int boxCount = buf.readVarInt();
			for (int i = 0; i < boxCount; i++) {
				boxes.add(new BoxSource(buf.readVarInt(), buf.readBlockPos()));
			}
			int boxIndex = buf.readVarInt();
			return new Layout(archives, archiveIndex, boxes, boxIndex);
		}
	}
}
