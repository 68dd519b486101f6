// Stand-in for Minecraft, not its code.
package net.minecraft.world.level;
public interface LevelReader extends BlockGetter {
	boolean isClientSide();
}
