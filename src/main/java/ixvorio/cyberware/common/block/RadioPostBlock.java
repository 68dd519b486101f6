/*
 * Detects when posts are arranged into the tower shape, marks every post in it through the
 * TRANSFORMED property, and reverts them when a marked post leaves. getTowerPositions gives the 18
 * positions of a tower relative to its foot. getMasterCandidates inverts that to find every foot
 * whose tower could contain a given post, and onPlace and onRemove scan those candidates. Only
 * posts still at TRANSFORMED 0 can join a new tower, so one post never belongs to two towers at
 * once.
 */
package ixvorio.cyberware.common.block;

import com.mojang.serialization.MapCodec;

import ixvorio.cyberware.common.block.entity.RadioPostBlockEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Ten posts in a column over a ring of eight make a radio tower; the foot of the column becomes the
 * master (TRANSFORMED 2), the rest parts (1). Breaking a part undoes the tower.
 */
public class RadioPostBlock extends BaseEntityBlock {
	public static final MapCodec<RadioPostBlock> CODEC = simpleCodec(RadioPostBlock::new);
	public static final IntegerProperty TRANSFORMED = IntegerProperty.create("transformed", 0, 2);
	private static final int HEIGHT = 10;
	public static final int TOWER_RANGE = 256;

	public RadioPostBlock(Properties properties) {
		super(properties);
		registerDefaultState(stateDefinition.any().setValue(TRANSFORMED, 0));
	}

	@Override
	protected MapCodec<? extends BaseEntityBlock> codec() {
		return CODEC;
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(TRANSFORMED);
	}

	@Override
	protected RenderShape getRenderShape(BlockState state) {
		// Assembled posts, at 1 or 2, render no block model.
		return state.getValue(TRANSFORMED) == 0 ? RenderShape.MODEL : RenderShape.INVISIBLE;
	}

	public static List<BlockPos> getTowerPositions(BlockPos master) {
		List<BlockPos> positions = new ArrayList<>();
		// The ring is the eight neighbours around the foot on the foot's own level; the centre is
		// skipped because the column adds it.
		for (int x = -1; x <= 1; x++) {
			for (int z = -1; z <= 1; z++) {
				if (x != 0 || z != 0) {
					positions.add(master.offset(x, 0, z));
				}
			}
		}
		// The column runs from the foot at y offset 0 up to offset HEIGHT - 1, giving 8 + 10 = 18
		// positions in all.
		for (int y = 0; y < HEIGHT; y++) {
			positions.add(master.above(y));
		}
		return positions;
	}

	/** The masters whose tower would hold pos. */
	private static List<BlockPos> getMasterCandidates(BlockPos pos) {
		// Subtracts each tower offset from pos; for example, a post at (5, 64, 5) taken as column
		// offset (0, 3, 0) gives the candidate foot (5, 61, 5).
		return getTowerPositions(BlockPos.ZERO).stream().map(part -> pos.offset(-part.getX(), -part.getY(), -part.getZ())).toList();
	}

	private boolean isPost(Level level, BlockPos pos, int transformed) {
		BlockState state = level.getBlockState(pos);
		return state.is(this) && state.getValue(TRANSFORMED) == transformed;
	}

	private void setTransformed(Level level, List<BlockPos> positions, BlockPos master, boolean assembled) {
		for (BlockPos pos : positions) {
			BlockState state = level.getBlockState(pos);
			if (state.is(this)) {
				// Disassembly sets every post to 0; assembly gives 2 to the foot and 1 to every
				// other post. Positions that no longer hold this block are skipped.
				int value = !assembled ? 0 : pos.equals(master) ? 2 : 1;
				// This flag notifies clients only, with no neighbour updates.
				level.setBlock(pos, state.setValue(TRANSFORMED, value), Block.UPDATE_CLIENTS);
			}
		}
	}

	@Override
	protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
		super.onPlace(state, level, pos, oldState, movedByPiston);
		// A change from this same block, such as the TRANSFORMED writes made by setTransformed, is
		// only a state change and does not trigger a rescan.
		if (level.isClientSide() || oldState.is(this)) {
			return;
		}
		for (BlockPos master : getMasterCandidates(pos)) {
			List<BlockPos> tower = getTowerPositions(master);
			// All 18 positions must hold an unassembled post; the first candidate foot that passes
			// is assembled and the scan stops.
			if (tower.stream().allMatch(part -> isPost(level, part, 0))) {
				setTransformed(level, tower, master, true);
				return;
			}
		}
	}

	@Override
	protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
		if (!level.isClientSide() && !state.is(newState.getBlock()) && state.getValue(TRANSFORMED) > 0) {
			for (BlockPos master : getMasterCandidates(pos)) {
				// At the removed post's own position the world already holds newState, so the old
				// value is read from state; any other candidate counts only if the world shows a
				// master there.
				boolean isMaster = master.equals(pos) ? state.getValue(TRANSFORMED) == 2 : isPost(level, master, 2);
				List<BlockPos> tower = getTowerPositions(master);
				if (isMaster && tower.contains(pos)) {
					// Resets every post still in place; the removed position no longer holds this
					// block and is skipped.
					setTransformed(level, tower, master, false);
					break;
				}
			}
		}
		super.onRemove(state, level, pos, newState, movedByPiston);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new RadioPostBlockEntity(pos, state);
	}
}
