/*
 * Tracks which radio block entities are loaded in each level so that isInRange can tell whether
 * any position is covered by a signal. onLoad adds an entity to its level's set, and setRemoved
 * takes it out again. The range is not stored. getRange reads it from the current block state on
 * each call, so a block that changes state changes its coverage without the registry being
 * touched.
 */
package ixvorio.cyberware.common.block.entity;

import ixvorio.cyberware.common.block.RadioBlock;
import ixvorio.cyberware.common.block.RadioPostBlock;
import ixvorio.cyberware.common.registry.CyberwareBlockEntities;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Shared by radio posts and beacons; loaded ones are listed so isInRange can find the signal.
 */
public class RadioPostBlockEntity extends BlockEntity {
	/**
	 * Keyed weakly by Level, so a level's set can be dropped once nothing else holds that level.
	 * The sets themselves hold their entities strongly.
	 */
	private static final Map<Level, Set<RadioPostBlockEntity>> LOADED = new WeakHashMap<>();

	public RadioPostBlockEntity(BlockPos pos, BlockState state) {
		super(CyberwareBlockEntities.RADIO_POST.get(), pos, state);
	}

	/**
	 * Scans every loaded radio in the level and stops at the first hit; a level with no radios
	 * gives an empty set and false. Example: a radio at the origin with range 64 and pos (40, 0,
	 * 40) give distSqr 3200, which is at most 4096, so the result is true.
	 */
	public static boolean isInRange(Level level, BlockPos pos) {
		for (RadioPostBlockEntity radio : LOADED.getOrDefault(level, Set.of())) {
			int range = radio.getRange();
			// Squaring after the cast to double keeps a large range from overflowing int. Radios
			// with range 0 are skipped outright.
			if (range > 0 && radio.getBlockPos().distSqr(pos) <= (double) range * range) {
				return true;
			}
		}
		return false;
	}

	public int getRange() {
		// Before the entity has a level, the cached state is used instead of a world lookup.
		BlockState state = level == null ? getBlockState() : level.getBlockState(worldPosition);
		if (state.getBlock() instanceof RadioBlock radio) {
			return radio.getRange();
		}
		// A post only transmits when TRANSFORMED is 2. Every other value, and every other block,
		// gives 0, which isInRange skips.
		return state.getBlock() instanceof RadioPostBlock && state.getValue(RadioPostBlock.TRANSFORMED) == 2 ? RadioPostBlock.TOWER_RANGE : 0;
	}

	@Override
	public void onLoad() {
		super.onLoad();
		LOADED.computeIfAbsent(level, key -> new HashSet<>()).add(this);
	}

	@Override
	public void setRemoved() {
		super.setRemoved();
		Set<RadioPostBlockEntity> loaded = LOADED.get(level);
		if (loaded != null) {
			loaded.remove(this);
		}
	}
}
