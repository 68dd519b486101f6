/*
 * Two-block-tall machine that opens and closes instead of showing a menu. Placement, shape updates
 * and creative breaking go through TwoHighBlockHelper, which keeps the lower and upper halves
 * paired. useWithoutItem toggles OPEN on both halves together through setOpen. Only the lower half
 * owns a SurgeryChamberBlockEntity, and only the server ticks it.
 */
package ixvorio.cyberware.common.block;

import com.mojang.serialization.MapCodec;

import ixvorio.cyberware.common.block.entity.SurgeryChamberBlockEntity;
import ixvorio.cyberware.common.registry.CyberwareBlockEntities;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.BlockHitResult;

public class SurgeryChamberBlock extends HorizontalMachineBlock {
	public static final MapCodec<SurgeryChamberBlock> CODEC = simpleCodec(SurgeryChamberBlock::new);
	public static final BooleanProperty OPEN = BlockStateProperties.OPEN;

	public SurgeryChamberBlock(Properties properties) {
		super(properties);
		// defaultBlockState already carries FACING from the parent constructor, so only HALF and
		// OPEN are added here.
		registerDefaultState(defaultBlockState()
				.setValue(TwoHighBlockHelper.HALF, DoubleBlockHalf.LOWER)
				.setValue(OPEN, false)
		);
	}

	@Override
	protected MapCodec<? extends BaseEntityBlock> codec() {
		return CODEC;
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		// super adds FACING; without this call the facing property that the parent's defaults and
		// placement set would be missing.
		super.createBlockStateDefinition(builder);
		builder.add(TwoHighBlockHelper.HALF, OPEN);
	}

	@Nullable
	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// A null state cancels placement when the space above cannot take the upper half.
		return TwoHighBlockHelper.canPlace(context) ? super.getStateForPlacement(context) : null;
	}

	@Override
	public void setPlacedBy(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
		// The upper half copies the placed state, including FACING and OPEN, and changes only
		// HALF.
		TwoHighBlockHelper.placeUpperHalf(level, pos, state);
	}

	@Override
	protected BlockState updateShape(
			BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos,
			BlockPos neighborPos
	) {
		BlockState updated = TwoHighBlockHelper.updateShape(this, state, direction, neighborState);
		// Air means the partner half is gone, so this half disappears too; otherwise the state
		// goes through the parent's normal update.
		return updated.isAir() ? updated : super.updateShape(state, direction, neighborState, level, pos, neighborPos);
	}

	@Override
	public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) {
		TwoHighBlockHelper.preventCreativeDrop(this, level, pos, state, player);
		return super.playerWillDestroy(level, pos, state, player);
	}

	@Override
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
		if (!level.isClientSide()) {
			// getUpperPos(...).below() gives the lower position from either half; for example,
			// clicking the upper half at y 65 gives 64, and clicking the lower half at y 64 gives
			// 65 and then 64. The new value is the inverse of the clicked half's OPEN.
			setOpen(level, TwoHighBlockHelper.getUpperPos(state, pos).below(), !state.getValue(OPEN));
		}
		return InteractionResult.sidedSuccess(level.isClientSide());
	}

	public static void setOpen(Level level, BlockPos lowerPos, boolean open) {
		for (BlockPos pos : new BlockPos[] { lowerPos, lowerPos.above() }) {
			BlockState state = level.getBlockState(pos);
			// Skips positions holding another block and halves already at the requested value, so
			// repeated calls cause no extra block updates.
			if (state.getBlock() instanceof SurgeryChamberBlock && state.getValue(OPEN) != open) {
				level.setBlock(pos, state.setValue(OPEN, open), Block.UPDATE_ALL);
			}
		}
	}

	@Nullable
	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		// Only the lower half has a block entity, so ticking and stored data live in one place per
		// chamber.
		return TwoHighBlockHelper.isUpper(state) ? null : new SurgeryChamberBlockEntity(pos, state);
	}

	@Nullable
	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		// The entity ticks only on the server; the client gets no ticker.
		return level.isClientSide() ? null : createTickerHelper(type, CyberwareBlockEntities.SURGERY_CHAMBER.get(), SurgeryChamberBlockEntity::tick);
	}
}
