// Stand-in for Minecraft, not its code.
package net.minecraft.world.inventory;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
public interface ContainerLevelAccess {
	static ContainerLevelAccess create(Level level, BlockPos pos) { return new ContainerLevelAccess() {}; }
}
