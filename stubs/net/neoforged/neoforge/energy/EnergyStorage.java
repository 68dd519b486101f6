// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.energy;
public class EnergyStorage implements IEnergyStorage {
	protected int energy;
	protected int capacity;
	protected int maxReceive;
	protected int maxExtract;
	public EnergyStorage(int capacity, int maxReceive, int maxExtract) {
		this.capacity = capacity;
		this.maxReceive = maxReceive;
		this.maxExtract = maxExtract;
	}
	@Override
	public int receiveEnergy(int toReceive, boolean simulate) {
		int received = Math.max(0, Math.min(capacity - energy, Math.min(maxReceive, toReceive)));
		if (!simulate) {
			energy += received;
		}
		return received;
	}
	@Override
	public int extractEnergy(int toExtract, boolean simulate) {
		int extracted = Math.max(0, Math.min(energy, Math.min(maxExtract, toExtract)));
		if (!simulate) {
			energy -= extracted;
		}
		return extracted;
	}
	@Override
	public int getEnergyStored() { return energy; }
}
