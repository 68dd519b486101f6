// Stand-in for Minecraft, not its code.
package net.minecraft.world.phys.shapes;
import java.util.*;
import net.minecraft.world.phys.AABB;
public final class Shapes {
	private static final VoxelShape BLOCK = box(0, 0, 0, 1, 1, 1);
	private static final VoxelShape EMPTY = new VoxelShape(List.of());
	private Shapes() {}
	public static VoxelShape block() {
		return BLOCK;
	}
	public static VoxelShape empty() {
		return EMPTY;
	}
	public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) {
		return new VoxelShape(List.of(new AABB(x1, y1, z1, x2, y2, z2)));
	}
	public static VoxelShape or(VoxelShape first, VoxelShape... others) {
		List<AABB> boxes = new ArrayList<>(first.toAabbs());
		for (VoxelShape shape : others) {
			boxes.addAll(shape.toAabbs());
		}
		return new VoxelShape(boxes);
	}
}
