/*
 * Creates the blueprint archive machine block: its codec rebuilds the block from properties alone,
 * each placed block gets a BlueprintArchiveBlockEntity, and opening it builds a
 * BlueprintArchiveMenu bound to that entity.
 */
package ixvorio.cyberware.common.block;

import com.mojang.serialization.MapCodec;

import ixvorio.cyberware.common.block.entity.BlueprintArchiveBlockEntity;
import ixvorio.cyberware.common.menu.BlueprintArchiveMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuConstructor;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BlueprintArchiveBlock extends HorizontalMachineBlock {
	public static final MapCodec<BlueprintArchiveBlock> CODEC = simpleCodec(BlueprintArchiveBlock::new);

	public BlueprintArchiveBlock(Properties properties) {
		super(properties);
	}

	@Override
	protected MapCodec<? extends BaseEntityBlock> codec() {
		return CODEC;
	}

	@Override
	protected MenuConstructor getMenu(BlockEntity blockEntity, Player player) {
		// Returns null for a block entity of any other type. The menu is given the player's
		// inventory, not the player passed in.
		return blockEntity instanceof BlueprintArchiveBlockEntity archive ? (id, inventory, menuPlayer) -> new BlueprintArchiveMenu(id, inventory, archive) : null;
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new BlueprintArchiveBlockEntity(pos, state);
	}
}
