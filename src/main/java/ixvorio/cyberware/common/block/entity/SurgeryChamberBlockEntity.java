/*
 * Watches the chamber block under a Robosurgeon and starts the surgery two blocks above it once
 * the Robosurgeon's patient is standing in this block and some change is staged or marked.
 */
package ixvorio.cyberware.common.block.entity;

import ixvorio.cyberware.common.registry.CyberwareBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class SurgeryChamberBlockEntity extends BlockEntity {
	public boolean lastOpen;
	public float openTicks = -100;

	public SurgeryChamberBlockEntity(BlockPos pos, BlockState state) {
		super(CyberwareBlockEntities.SURGERY_CHAMBER.get(), pos, state);
	}

	public static void tick(Level level, BlockPos pos, BlockState state, SurgeryChamberBlockEntity chamber) {
		// Returns early while a surgery is running, so start is not called again and progress is
		// not reset partway through.
		if (!(level.getBlockEntity(pos.above(2)) instanceof SurgeryBlockEntity surgery) || surgery.isWorking()) {
			return;
		}
		for (Player player : level.players()) {
			if (player.blockPosition().equals(pos) && surgery.isPatient(player) && surgery.hasWork()) {
				surgery.start();
				return;
			}
		}
	}
}
