// Stand-in for Minecraft, not its code.
package net.minecraft.world.phys.shapes;
import java.util.List;
import net.minecraft.world.phys.AABB;
public class VoxelShape {
	private final List<AABB> boxes;
	VoxelShape(List<AABB> boxes) {
		this.boxes = boxes;
	}
	public List<AABB> toAabbs() {
		return boxes;
	}
	public boolean isEmpty() {
		return boxes.isEmpty();
	}
}
