// Stand-in for Minecraft, not its code.
package net.minecraft.world.entity;
public enum HumanoidArm {
	LEFT, RIGHT;
	public HumanoidArm getOpposite() { return this == LEFT ? RIGHT : LEFT; }
}
