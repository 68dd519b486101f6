// Stand-in for Minecraft, not its code.
package com.mojang.math;
import org.joml.Quaternionf;
/**
 * Only XP and YP; Minecraft also has XN, YN, ZP and ZN.
 */
public interface Axis {
	Axis XP = radians -> new Quaternionf().rotationX(radians);
	Axis YP = radians -> new Quaternionf().rotationY(radians);
	Quaternionf rotation(float a);
	default Quaternionf rotationDegrees(float a) { return rotation((float) Math.toRadians(a)); }
}
