// Stand-in for Minecraft, not its code.
package net.minecraft.util;
public final class Mth {
	/**
	 * Math.clamp throws when min exceeds max, while Minecraft's Mth.clamp does not throw.
	 */
	public static int clamp(int value, int min, int max) { return Math.clamp(value, min, max); }
	public static float clamp(float value, float min, float max) { return Math.clamp(value, min, max); }
	public static int ceil(double value) { return (int) Math.ceil(value); }
	public static double atan2(double y, double x) { return Math.atan2(y, x); }
	public static float wrapDegrees(float degrees) {
		float wrapped = degrees % 360.0F;
		return wrapped >= 180.0F ? wrapped - 360.0F : wrapped < -180.0F ? wrapped + 360.0F : wrapped;
	}
}
