// Stand-in for Minecraft, not its code.
package net.minecraft.core;
public enum Direction implements net.minecraft.util.StringRepresentable {
	DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);
	private final int stepX, stepY, stepZ;
	Direction(int stepX, int stepY, int stepZ) {
		this.stepX = stepX;
		this.stepY = stepY;
		this.stepZ = stepZ;
	}
	public int getStepX() { return stepX; }
	public int getStepY() { return stepY; }
	public int getStepZ() { return stepZ; }
	public Direction getOpposite() { return values()[ordinal() ^ 1]; }
	public String getSerializedName() { return name().toLowerCase(); }
}
