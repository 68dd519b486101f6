// Stand-in for Minecraft, not its code.
package net.minecraft.world.phys.shapes;
// Shapes are only passed around here; no collision is worked out.
public final class Shapes {
	private static final VoxelShape SHAPE = new VoxelShape();
	public static VoxelShape block() { return SHAPE; }
	public static VoxelShape empty() { return SHAPE; }
}
