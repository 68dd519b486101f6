/*
 * Eighteen-slot inventory that accepts only Blueprint items and items in the paper tag, with the
 * same rule for every slot.
 */
package ixvorio.cyberware.common.block.entity;

import ixvorio.cyberware.api.item.Blueprint;
import ixvorio.cyberware.common.registry.CyberwareBlockEntities;
import ixvorio.cyberware.common.registry.CyberwareTags;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class BlueprintArchiveBlockEntity extends InventoryBlockEntity {
	public BlueprintArchiveBlockEntity(BlockPos pos, BlockState state) {
		super(CyberwareBlockEntities.BLUEPRINT_ARCHIVE.get(), pos, state, 18);
	}

	@Override
	protected boolean isItemValid(int slot, ItemStack stack) {
		return stack.getItem() instanceof Blueprint || stack.is(CyberwareTags.PAPER);
	}
}
