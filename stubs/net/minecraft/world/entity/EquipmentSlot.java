// Stand-in for Minecraft, not its code.
package net.minecraft.world.entity;
public enum EquipmentSlot {
	MAINHAND(0), OFFHAND(1), FEET(0), LEGS(1);
	private final int index;
	EquipmentSlot(int index) { this.index = index; }
	public int getIndex() { return index; }
}
