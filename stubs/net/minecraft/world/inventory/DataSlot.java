// Stand-in for Minecraft, not its code.
package net.minecraft.world.inventory;
public abstract class DataSlot {
	private int prevValue;
	public abstract int get();
	public abstract void set(int value);
	public static DataSlot forContainer(ContainerData data, int index) {
		return new DataSlot() {
			@Override
			public int get() {
				return data.get(index);
			}
			@Override
			public void set(int value) {
				data.set(index, value);
			}
		};
	}
	public boolean checkAndClearUpdateFlag() {
		int value = get();
		boolean changed = value != prevValue;
		prevValue = value;
		return changed;
	}
}
