/*
 * Base for machine blocks that face horizontally, open a menu when used with an empty hand, and
 * drop their stored items when broken. Placement stores the player's horizontal direction in
 * FACING. useWithoutItem asks the subclass hook getMenu for a constructor and, on the server,
 * opens it with the block position written as extra menu data. onRemove asks getDroppedInventory
 * which handler to empty onto the ground. Subclasses change this behaviour by overriding getMenu,
 * writeMenuData and getDroppedInventory.
 */
package ixvorio.cyberware.common.block;

import ixvorio.cyberware.common.block.entity.InventoryBlockEntity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuConstructor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.items.IItemHandler;

public abstract class HorizontalMachineBlock extends BaseEntityBlock {
	public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;

	protected HorizontalMachineBlock(Properties properties) {
		super(properties);
		// NORTH is only the default; getStateForPlacement replaces it with the placing player's
		// direction.
		registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(FACING);
	}

	@Nullable
	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		return defaultBlockState().setValue(FACING, context.getHorizontalDirection());
	}

	@Override
	protected RenderShape getRenderShape(BlockState state) {
		return RenderShape.MODEL;
	}

	@Nullable
	protected IItemHandler getDroppedInventory(BlockEntity blockEntity) {
		// Any InventoryBlockEntity drops its whole slot handler; other block entities drop nothing
		// unless a subclass overrides this.
		return blockEntity instanceof InventoryBlockEntity inventory ? inventory.slots : null;
	}

	@Nullable
	protected MenuConstructor getMenu(BlockEntity blockEntity, Player player) {
		return null;
	}

	@Override
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
		// getMenu runs on both client and server, so any side effect in an override happens on
		// both sides.
		MenuConstructor menu = getMenu(level.getBlockEntity(pos), player);
		if (menu == null) {
			return InteractionResult.PASS;
		}
		if (player instanceof ServerPlayer serverPlayer) {
			// Only the server opens menus; the client still returns success below without opening
			// anything.
			serverPlayer.openMenu(new SimpleMenuProvider(menu, getName()), buffer -> writeMenuData(buffer, pos));
		}
		return InteractionResult.sidedSuccess(level.isClientSide());
	}

	protected void writeMenuData(RegistryFriendlyByteBuf buffer, BlockPos pos) {
		// The position is written first; overrides that add data change the layout that any reader
		// of this buffer must follow.
		buffer.writeBlockPos(pos);
	}

	@Override
	protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
		BlockEntity blockEntity = level.getBlockEntity(pos);
		// Only a change to a different block drops items; a state-only change, such as a new
		// FACING, keeps the block entity and its contents.
		if (!state.is(newState.getBlock()) && blockEntity != null) {
			IItemHandler inventory = getDroppedInventory(blockEntity);
			if (inventory != null) {
				for (int i = 0; i < inventory.getSlots(); i++) {
					ItemStack stack = inventory.getStackInSlot(i);
					if (!stack.isEmpty()) {
						// Copies are dropped so the spawned items don't share stacks with the
						// handler whose block entity is being removed.
						popResource(level, pos, stack.copy());
					}
				}
			}
		}
		// super runs last because it removes the block entity that the lookup above depends on.
		super.onRemove(state, level, pos, newState, movedByPiston);
	}
}
