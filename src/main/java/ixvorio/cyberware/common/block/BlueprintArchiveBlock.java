package ixvorio.cyberware.common.block;

import com.mojang.serialization.MapCodec;

import ixvorio.cyberware.common.block.entity.BlueprintArchiveBlockEntity;
import ixvorio.cyberware.common.menu.BlueprintArchiveMenu;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.items.IItemHandler;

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
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
		if (level.getBlockEntity(pos) instanceof BlueprintArchiveBlockEntity archive) {
			return openMenu(level, pos, player, (id, inventory, menuPlayer) -> new BlueprintArchiveMenu(id, inventory, archive));
		}
		return InteractionResult.PASS;
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new BlueprintArchiveBlockEntity(pos, state);
	}

	@Nullable
	@Override
	protected IItemHandler getDroppedInventory(BlockEntity blockEntity) {
		return blockEntity instanceof BlueprintArchiveBlockEntity archive ? archive.slots : null;
	}
}
