// Stand-in for Minecraft, not its code.
package net.minecraft.world.level.block;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
public class LayeredCauldronBlock extends Block {
	public static final IntegerProperty LEVEL = BlockStateProperties.LEVEL_CAULDRON;
	public LayeredCauldronBlock(Properties properties) { super(properties); }
	/**
	 * No block-change game event is sent here, unlike Minecraft.
	 */
	public static void lowerFillLevel(BlockState state, Level level, BlockPos pos) {
		int fill = state.getValue(LEVEL) - 1;
		level.setBlockAndUpdate(pos, fill == 0 ? Blocks.CAULDRON.defaultBlockState() : state.setValue(LEVEL, fill));
	}
	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(LEVEL); }
}
