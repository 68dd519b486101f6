/*
 * Two-block-tall machine whose lower half is a plain full cube and whose upper half carries the
 * block entity and a narrower, facing-dependent shape. Placement, neighbour updates and breaking
 * go through TwoHighBlockHelper, which keeps the two halves paired. setPlacedBy places the upper
 * half first, then copies the item's components into the upper block entity. Using either half
 * resolves to the upper position, where the server opens the menu and writes that position and a
 * layout for the client. The ticker and the dropped inventory likewise act only on the upper block
 * entity.
 */
package ixvorio.cyberware.common.block;

import com.mojang.serialization.MapCodec;

import ixvorio.cyberware.common.block.entity.EngineeringTableBlockEntity;
import ixvorio.cyberware.common.menu.EngineeringTableMenu;
import ixvorio.cyberware.common.registry.CyberwareBlockEntities;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.neoforge.items.IItemHandler;

public class EngineeringTableBlock extends HorizontalMachineBlock {
	/**
	 * Builds instances through the Properties constructor and is returned by codec().
	 */
	public static final MapCodec<EngineeringTableBlock> CODEC = simpleCodec(EngineeringTableBlock::new);

	/**
	 * Boxes are in sixteenths of a block; UPPER_NORTH spans x 4–12 and z 0–12 at full height,
	 * touching the north edge.
	 */
	private static final VoxelShape UPPER_NORTH = box(4, 0, 0, 12, 16, 12);
	private static final VoxelShape UPPER_SOUTH = box(4, 0, 4, 12, 16, 16);
	private static final VoxelShape UPPER_EAST = box(4, 0, 4, 16, 16, 12);
	private static final VoxelShape UPPER_WEST = box(0, 0, 4, 12, 16, 12);

	public EngineeringTableBlock(Properties properties) {
		super(properties);

		// New states default to the lower half, and placement sets it again explicitly.
		registerDefaultState(defaultBlockState()
				.setValue(TwoHighBlockHelper.HALF, DoubleBlockHalf.LOWER)
		);
	}

	@Override
	protected MapCodec<? extends BaseEntityBlock> codec() {
		return CODEC;
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		// HALF is added alongside whatever properties the parent registers, so both FACING and
		// HALF can be set on states.
		builder.add(TwoHighBlockHelper.HALF);
	}

	@Override
	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		// Any state that is not the upper half, meaning the lower one, uses a full cube.
		if (!TwoHighBlockHelper.isUpper(state)) {
			return Shapes.block();
		}

		return switch (state.getValue(FACING)) {
			case SOUTH -> UPPER_SOUTH;
			case EAST -> UPPER_EAST;
			case WEST -> UPPER_WEST;
			// NORTH and any non-horizontal value share the north shape.
			default -> UPPER_NORTH;
		};
	}

	@Override
	protected VoxelShape getOcclusionShape(BlockState state, BlockGetter level, BlockPos pos) {
		// The upper half occludes nothing, so neighbouring faces still render around its narrower
		// shape.
		return TwoHighBlockHelper.isUpper(state) ? Shapes.empty() : Shapes.block();
	}

	@Nullable
	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// Returning null cancels placement when the helper finds no room for the second block.
		if (!TwoHighBlockHelper.canPlace(context)) {
			return null;
		} else {
			return defaultBlockState()
					.setValue(FACING, context.getHorizontalDirection())
					.setValue(TwoHighBlockHelper.HALF, DoubleBlockHalf.LOWER);
		}
	}

	@Override
	public void setPlacedBy(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
		TwoHighBlockHelper.placeUpperHalf(level, pos, state);

		// The upper half must already exist here, since only upper-half states create a block
		// entity.
		if (level.getBlockEntity(pos.above()) instanceof EngineeringTableBlockEntity table) {
			table.applyComponentsFromItemStack(stack);
		}
	}

	@Override
	protected BlockState updateShape(
			BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos,
			BlockPos neighborPos
	) {
		BlockState updated = TwoHighBlockHelper.updateShape(this, state, direction, neighborState);
		// If the helper turns this half into air because its partner is gone, the air state is
		// returned without the parent's handling.
		return updated.isAir() ? updated : super.updateShape(state, direction, neighborState, level, pos, neighborPos);
	}

	@Override
	public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) {
		// The helper runs before the parent's destroy logic for the same break.
		TwoHighBlockHelper.preventCreativeDrop(this, level, pos, state, player);
		return super.playerWillDestroy(level, pos, state, player);
	}

	@Override
	protected InteractionResult useWithoutItem(
			BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult
	) {
		// Clicking either half resolves to the upper position, which is where the table's block
		// entity lives.
		BlockPos upperPos = TwoHighBlockHelper.getUpperPos(state, pos);

		if (level.getBlockEntity(upperPos) instanceof EngineeringTableBlockEntity table) {
			if (player instanceof ServerPlayer serverPlayer) {
				// The layout is computed once on the server and used both for the server-side menu
				// and the buffer. The client reads the position first and the layout second, so
				// the write order must match.
				var layout = EngineeringTableMenu.Layout.find(table, serverPlayer);
				serverPlayer.openMenu(new SimpleMenuProvider(
						(id, inventory, menuPlayer) -> new EngineeringTableMenu(id, inventory, table, layout),
						table.getName()
				), buffer -> {
					buffer.writeBlockPos(upperPos);
					layout.write(buffer);
				});
			}

			// Both sides report success, though only the server opens the menu.
			return InteractionResult.sidedSuccess(level.isClientSide());
		} else {
			// PASS lets other interactions run when no table entity is found above.
			return InteractionResult.PASS;
		}
	}

	@Nullable
	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		// Only the upper half gets a block entity; the lower half returns null.
		return TwoHighBlockHelper.isUpper(state) ? new EngineeringTableBlockEntity(pos, state) : null;
	}

	@Nullable
	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(
			Level level, BlockState state, BlockEntityType<T> type
	) {
		// The helper yields a ticker only when the requested type is the engineering table type,
		// and null otherwise.
		return createTickerHelper(
				type, CyberwareBlockEntities.ENGINEERING_TABLE.get(),
				(tickLevel, tickPos, tickState, table) -> EngineeringTableBlockEntity.tick(
						tickLevel, tickPos, tickState, table)
		);
	}

	@Nullable
	@Override
	protected IItemHandler getDroppedInventory(BlockEntity blockEntity) {
		// Exposes the table's slots as the inventory to drop; any other block entity gives null.
		return blockEntity instanceof EngineeringTableBlockEntity table ? table.slots : null;
	}
}
