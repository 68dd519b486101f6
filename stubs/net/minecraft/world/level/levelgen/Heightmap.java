// Stand-in for Minecraft, not its code.
package net.minecraft.world.level.levelgen;
public class Heightmap {
	public enum Types { MOTION_BLOCKING_NO_LEAVES }
}
