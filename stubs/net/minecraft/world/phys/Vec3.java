// Stand-in for Minecraft, not its code.
package net.minecraft.world.phys;
import net.minecraft.core.BlockPos;
public class Vec3 {
	public static final Vec3 ZERO = new Vec3(0, 0, 0);
	public final double x;
	public final double y;
	public final double z;
	public Vec3(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
	public static Vec3 atCenterOf(BlockPos pos) {
		return new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5);
	}
	public static Vec3 atBottomCenterOf(BlockPos pos) {
		return new Vec3(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
	}
	public double x() {
		return x;
	}
	public double y() {
		return y;
	}
	public double z() {
		return z;
	}
	public Vec3 add(double dx, double dy, double dz) {
		return new Vec3(x + dx, y + dy, z + dz);
	}
	public Vec3 add(Vec3 other) {
		return add(other.x, other.y, other.z);
	}
	public Vec3 subtract(Vec3 other) {
		return add(-other.x, -other.y, -other.z);
	}
	public Vec3 scale(double factor) {
		return multiply(factor, factor, factor);
	}
	public Vec3 multiply(double fx, double fy, double fz) {
		return new Vec3(x * fx, y * fy, z * fz);
	}
	public Vec3 normalize() {
		double length = length();
		return length < 1.0E-4 ? ZERO : new Vec3(x / length, y / length, z / length);
	}
	public double dot(Vec3 other) {
		return x * other.x + y * other.y + z * other.z;
	}
	public double lengthSqr() {
		return x * x + y * y + z * z;
	}
	public double length() {
		return Math.sqrt(lengthSqr());
	}
	public double distanceToSqr(Vec3 other) {
		return subtract(other).lengthSqr();
	}
	public double distanceTo(Vec3 other) {
		return Math.sqrt(distanceToSqr(other));
	}
	@Override
	public boolean equals(Object o) {
		return o instanceof Vec3 v && v.x == x && v.y == y && v.z == z;
	}
	@Override
	public int hashCode() {
		return Double.hashCode(x) * 961 + Double.hashCode(y) * 31 + Double.hashCode(z);
	}
	@Override
	public String toString() {
		return "(" + x + ", " + y + ", " + z + ")";
	}
}
