package ixvorio.cyberware.common.block.entity;

import ixvorio.cyberware.common.registry.CyberwareBlockEntities;
import ixvorio.cyberware.common.registry.CyberwareTags;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;
import net.neoforged.neoforge.items.ItemStackHandler;

public class ComponentBoxBlockEntity extends BlockEntity {
	public final ItemStackHandler slots = new ItemStackHandler(18) {
		@Override
		public boolean isItemValid(int slot, ItemStack stack) {
			return stack.is(CyberwareTags.COMPONENTS);
		}

		@Override
		protected void onContentsChanged(int slot) {
			setChanged();
		}
	};

	public ComponentBoxBlockEntity(BlockPos pos, BlockState state) {
		super(CyberwareBlockEntities.COMPONENT_BOX.get(), pos, state);
	}

	public static void loadContents(IItemHandlerModifiable handler, ItemContainerContents contents) {
		NonNullList<ItemStack> stacks = NonNullList.withSize(handler.getSlots(), ItemStack.EMPTY);
		contents.copyInto(stacks);
		for (int i = 0; i < stacks.size(); i++) {
			handler.setStackInSlot(i, stacks.get(i));
		}
	}

	public static ItemContainerContents saveContents(IItemHandler handler) {
		NonNullList<ItemStack> stacks = NonNullList.withSize(handler.getSlots(), ItemStack.EMPTY);
		for (int i = 0; i < stacks.size(); i++) {
			stacks.set(i, handler.getStackInSlot(i).copy());
		}
		return ItemContainerContents.fromItems(stacks);
	}

	public Component getName() {
		return getBlockState().getBlock().getName();
	}

	public boolean isUsableByPlayer(Player player) {
		return Container.stillValidBlockEntity(this, player);
	}

	@Override
	protected void applyImplicitComponents(DataComponentInput input) {
		super.applyImplicitComponents(input);
		loadContents(slots, input.getOrDefault(DataComponents.CONTAINER, ItemContainerContents.EMPTY));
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
