// Stand-in for Minecraft, not its code.
package net.minecraft.world.level;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.block.state.BlockState;
public interface LevelAccessor extends LevelReader {
	boolean setBlock(BlockPos pos, BlockState state, int flags);
	boolean removeBlock(BlockPos pos, boolean movedByPiston);
	RandomSource getRandom();
	Difficulty getDifficulty();
}
