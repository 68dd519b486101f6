// Stand-in for Minecraft, not its code.
package net.minecraft.world.level;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
public interface BlockGetter {
	BlockEntity getBlockEntity(BlockPos pos);
	BlockState getBlockState(BlockPos pos);
}
