package ixvorio.cyberware.common.block;

import com.mojang.serialization.MapCodec;

import ixvorio.cyberware.common.block.entity.ComponentBoxBlockEntity;
import ixvorio.cyberware.common.menu.ComponentBoxMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class ComponentBoxBlock extends HorizontalMachineBlock {
	public static final MapCodec<ComponentBoxBlock> CODEC = simpleCodec(ComponentBoxBlock::new);

	public ComponentBoxBlock(Properties properties) {
		super(properties);
	}

	@Override
	protected MapCodec<? extends BaseEntityBlock> codec() {
		return CODEC;
	}

	@Override
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
		if (!(level.getBlockEntity(pos) instanceof ComponentBoxBlockEntity box)) {
			return InteractionResult.PASS;
		}
		if (player instanceof ServerPlayer serverPlayer) {
			serverPlayer.openMenu(new SimpleMenuProvider(
					(id, inventory, menuPlayer) -> ComponentBoxMenu.forBlock(id, inventory, box), box.getName()
			), buffer -> {
				buffer.writeBoolean(false);
				buffer.writeBlockPos(pos);
			});
		}
		return InteractionResult.sidedSuccess(level.isClientSide());
	}

	@Override
	protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
		if (!state.is(newState.getBlock()) && !level.isClientSide() && level.getBlockEntity(pos) instanceof ComponentBoxBlockEntity box) {
			ItemStack drop = new ItemStack(this);
			drop.set(DataComponents.CONTAINER, ComponentBoxBlockEntity.saveContents(box.slots));
			popResource(level, pos, drop);
		}
		super.onRemove(state, level, pos, newState, movedByPiston);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new ComponentBoxBlockEntity(pos, state);
	}
}
