// Stand-in for Minecraft, not its code.
package net.minecraft.world.phys;
import net.minecraft.core.BlockPos;
public class AABB {
	public final double minX;
	public final double minY;
	public final double minZ;
	public final double maxX;
	public final double maxY;
	public final double maxZ;
	public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
		this.minX = Math.min(x1, x2);
		this.minY = Math.min(y1, y2);
		this.minZ = Math.min(z1, z2);
		this.maxX = Math.max(x1, x2);
		this.maxY = Math.max(y1, y2);
		this.maxZ = Math.max(z1, z2);
	}
	public AABB(BlockPos pos) {
		this(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1);
	}
	public AABB(Vec3 from, Vec3 to) {
		this(from.x, from.y, from.z, to.x, to.y, to.z);
	}
	public AABB inflate(double x, double y, double z) {
		return new AABB(minX - x, minY - y, minZ - z, maxX + x, maxY + y, maxZ + z);
	}
	public AABB inflate(double amount) {
		return inflate(amount, amount, amount);
	}
	public AABB move(double x, double y, double z) {
		return new AABB(minX + x, minY + y, minZ + z, maxX + x, maxY + y, maxZ + z);
	}
	public AABB expandTowards(double x, double y, double z) {
		return new AABB(minX + Math.min(0, x), minY + Math.min(0, y), minZ + Math.min(0, z),
				maxX + Math.max(0, x), maxY + Math.max(0, y), maxZ + Math.max(0, z));
	}
	public boolean intersects(AABB other) {
		return minX < other.maxX && maxX > other.minX && minY < other.maxY && maxY > other.minY
				&& minZ < other.maxZ && maxZ > other.minZ;
	}
	public boolean contains(Vec3 point) {
		return point.x >= minX && point.x < maxX && point.y >= minY && point.y < maxY && point.z >= minZ && point.z < maxZ;
	}
	public Vec3 getCenter() {
		return new Vec3((minX + maxX) / 2, (minY + maxY) / 2, (minZ + maxZ) / 2);
	}
}
