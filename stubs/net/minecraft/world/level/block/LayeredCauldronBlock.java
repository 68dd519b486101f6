// Stand-in for Minecraft, not its code.
package net.minecraft.world.level.block;
import net.minecraft.core.BlockPos;
import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.BlockHitResult;
// A water cauldron: items with a water interaction use it, and each use may lower the level down to an empty cauldron.
public class LayeredCauldronBlock extends Block {
	public static final IntegerProperty LEVEL = BlockStateProperties.LEVEL_CAULDRON;
	public LayeredCauldronBlock(Properties properties) {
		super(properties);
	}
	public static void lowerFillLevel(BlockState state, Level level, BlockPos pos) {
		int fill = state.getValue(LEVEL) - 1;
		level.setBlockAndUpdate(pos, fill == 0 ? Blocks.CAULDRON.defaultBlockState() : state.setValue(LEVEL, fill));
	}
	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(LEVEL);
	}
	@Override
	protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player,
			InteractionHand hand, BlockHitResult hitResult) {
		CauldronInteraction interaction = CauldronInteraction.WATER.map().get(stack.getItem());
		return interaction == null ? ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION
				: interaction.interact(state, level, pos, player, hand, stack);
	}
}
