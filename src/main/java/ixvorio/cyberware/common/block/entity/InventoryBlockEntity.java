/*
 * Block entity holding a fixed-size ItemStackHandler whose validity check, change notification and
 * extraction callback are forwarded to overridable methods, so subclasses can shape slot rules
 * without replacing the handler. The handler is saved under the "Inventory" tag and exposed the
 * same way on every side.
 */
package ixvorio.cyberware.common.block.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;

/** A block entity whose saved slots drop when its HorizontalMachineBlock is broken. */
public abstract class InventoryBlockEntity extends BlockEntity {
	public final ItemStackHandler slots;

	protected InventoryBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, int size) {
		super(type, pos, state);
		// The anonymous handler routes its hooks back to this entity; its size is fixed at
		// construction.
		slots = new ItemStackHandler(size) {
			@Override
			public boolean isItemValid(int slot, ItemStack stack) {
				return InventoryBlockEntity.this.isItemValid(slot, stack);
			}

			@Override
			public ItemStack extractItem(int slot, int amount, boolean simulate) {
				ItemStack taken = super.extractItem(slot, amount, simulate);
				// onTaken fires only for real, non-empty extractions; setStackInSlot and simulated
				// extractions never call it.
				if (!simulate && !taken.isEmpty()) {
					onTaken(slot);
				}
				return taken;
			}

			@Override
			protected void onContentsChanged(int slot) {
				InventoryBlockEntity.this.onContentsChanged(slot);
			}
		};
	}

	protected boolean isItemValid(int slot, ItemStack stack) {
		return true;
	}

	protected void onTaken(int slot) {
	}

	protected void onContentsChanged(int slot) {
		// Overrides that replace this must call setChanged themselves, or slot changes are not
		// saved.
		setChanged();
	}

	public Component getName() {
		return getBlockState().getBlock().getName();
	}

	public IItemHandler getItemHandler(@Nullable Direction side) {
		// The side is ignored: every face, and null, get the same handler.
		return slots;
	}

	public boolean isUsableByPlayer(Player player) {
		// Defers to vanilla's distance check for block-entity containers.
		return Container.stillValidBlockEntity(this, player);
	}

	@Override
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
		super.saveAdditional(tag, registries);
		tag.put("Inventory", slots.serializeNBT(registries));
	}

	@Override
	protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
		super.loadAdditional(tag, registries);
		slots.deserializeNBT(registries, tag.getCompound("Inventory"));
	}
}
