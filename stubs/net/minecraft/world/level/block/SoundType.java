// Stand-in for Minecraft, not its code.
package net.minecraft.world.level.block;
public class SoundType {
	public static final SoundType METAL = new SoundType();
}
