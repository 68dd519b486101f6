// Stand-in for Minecraft, not its code.
package net.minecraft.client.model.geom;
public final class PartPose {
	public static final PartPose ZERO = new PartPose();
	public static PartPose offset(float a, float b, float c) { return ZERO; }
	public static PartPose rotation(float a, float b, float c) { return ZERO; }
}
