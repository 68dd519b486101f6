// Stand-in for Minecraft, not its code.
package net.minecraft.world.phys.shapes;
public final class Shapes {
	private static final VoxelShape SHAPE = new VoxelShape();
	public static VoxelShape block() { return SHAPE; }
	public static VoxelShape empty() { return SHAPE; }
}
