/*
 * Stores up to 100000 units of energy and, each tick, feeds it into the user data of any player
 * standing on the block directly above. Storage is an EnergyStorage limited to 1000 per receive or
 * extract call, and it marks the block entity changed when energy arrives. The stored amount is
 * saved and loaded as the "Energy" tag.
 */
package ixvorio.cyberware.common.block.entity;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.common.registry.CyberwareBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.energy.EnergyStorage;
import net.neoforged.neoforge.energy.IEnergyStorage;

public class ChargerBlockEntity extends BlockEntity {
	private static final int CAPACITY = 100000;
	private static final int TRANSFER = 1000;

	private final Storage storage = new Storage();

	public ChargerBlockEntity(BlockPos pos, BlockState state) {
		super(CyberwareBlockEntities.CHARGER.get(), pos, state);
	}

	public IEnergyStorage getEnergyStorage() {
		return storage;
	}

	public static void tick(Level level, BlockPos pos, BlockState state, ChargerBlockEntity charger) {
		for (Player player : level.players()) {
			// Compares the player's block position with the block directly above the charger,
			// which is where a player stands on it.
			if (player.blockPosition().equals(pos.above()) && charger.storage.getEnergyStored() > 0) {
				// The extraction here is only simulated; for example, with 500 stored it offers
				// 500, and if addPower accepts 300, the real extraction below removes 300 and
				// leaves 200.
				int taken = CyberwareAPI.getUserData(player).addPower(charger.storage.extractEnergy(TRANSFER, true));
				if (taken > 0) {
					charger.storage.extractEnergy(taken, false);
					charger.setChanged();
				}
			}
		}
	}

	@Override
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
		super.saveAdditional(tag, registries);
		tag.putInt("Energy", storage.getEnergyStored());
	}

	@Override
	protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
		super.loadAdditional(tag, registries);
		storage.load(tag.getInt("Energy"));
	}

	private class Storage extends EnergyStorage {
		private Storage() {
			super(CAPACITY, TRANSFER, TRANSFER);
		}

		@Override
		public int receiveEnergy(int toReceive, boolean simulate) {
			int received = super.receiveEnergy(toReceive, simulate);
			if (received > 0 && !simulate) {
				setChanged();
			}
			return received;
		}

		private void load(int stored) {
			// Sets the stored amount directly, bypassing the receive limit, so a saved value above
			// 1000 loads in full.
			energy = stored;
		}
	}
}
