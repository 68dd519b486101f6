package ixvorio.cyberware.common.block.entity;

import ixvorio.cyberware.api.item.Blueprint;
import ixvorio.cyberware.common.registry.CyberwareBlockEntities;
import ixvorio.cyberware.common.registry.CyberwareTags;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.ItemStackHandler;

public class BlueprintArchiveBlockEntity extends BlockEntity {
	public final ItemStackHandler slots = new ItemStackHandler(18) {
		@Override
		public boolean isItemValid(int slot, ItemStack stack) {
			return stack.getItem() instanceof Blueprint || stack.is(CyberwareTags.PAPER);
		}

		@Override
		protected void onContentsChanged(int slot) {
			setChanged();
		}
	};

	public BlueprintArchiveBlockEntity(BlockPos pos, BlockState state) {
		super(CyberwareBlockEntities.BLUEPRINT_ARCHIVE.get(), pos, state);
	}

	public boolean isUsableByPlayer(Player player) {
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
