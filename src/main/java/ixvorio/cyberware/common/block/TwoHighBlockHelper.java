/*
 * Static helpers for blocks made of a lower and an upper half, told apart by the HALF property.
 * Placement checks that the upper half has room, updateShape removes a half whose partner is gone,
 * and preventCreativeDrop clears the lower half without drops when a creative player breaks the
 * upper one.
 */
package ixvorio.cyberware.common.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public final class TwoHighBlockHelper {
	public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.DOUBLE_BLOCK_HALF;

	private TwoHighBlockHelper() {
	}

	public static boolean isUpper(BlockState state) {
		return state.getValue(HALF) == DoubleBlockHalf.UPPER;
	}

	public static BlockPos getUpperPos(BlockState state, BlockPos pos) {
		return isUpper(state) ? pos : pos.above();
	}

	public static boolean canPlace(BlockPlaceContext context) {
		BlockPos pos = context.getClickedPos();
		Level level = context.getLevel();
		// The clicked position must lie below the last buildable row so the upper half fits; for
		// example, with a max build height of 320 the lower half can go at y 318 at most. The
		// space above must also be replaceable.
		return pos.getY() < level.getMaxBuildHeight() - 1 && level.getBlockState(pos.above()).canBeReplaced(context);
	}

	public static void placeUpperHalf(Level level, BlockPos pos, BlockState state) {
		level.setBlock(pos.above(), state.setValue(HALF, DoubleBlockHalf.UPPER), Block.UPDATE_ALL);
	}

	public static BlockState updateShape(Block block, BlockState state, Direction direction, BlockState neighborState) {
		Direction toOther = isUpper(state) ? Direction.DOWN : Direction.UP;
		// Only the neighbour toward the partner matters. The half turns to air if that neighbour
		// is another block or a half of the same kind, for example a lower half whose upper
		// neighbour became air.
		if (direction == toOther && (!neighborState.is(block) || neighborState.getValue(HALF) == state.getValue(HALF))) {
			return Blocks.AIR.defaultBlockState();
		}
		return state;
	}

	public static void preventCreativeDrop(Block block, Level level, BlockPos pos, BlockState state, Player player) {
		// Only creative breaking of the upper half is handled; every other case returns without
		// change.
		if (!level.isClientSide() && player.isCreative() && isUpper(state)) {
			BlockPos below = pos.below();
			BlockState belowState = level.getBlockState(below);
			if (belowState.is(block) && !isUpper(belowState)) {
				// UPDATE_SUPPRESS_DROPS removes the lower half without spawning its item, so
				// breaking the upper half in creative yields nothing.
				level.setBlock(below, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL | Block.UPDATE_SUPPRESS_DROPS);
			}
		}
	}
}
