// Stand-in for Minecraft, not its code.
package net.minecraft.world.item;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
public class BlockItem extends Item {
	private final Block block;
	public BlockItem(Block block, Properties properties) {
		super(properties);
		this.block = block;
	}
	public Block getBlock() {
		return block;
	}
	@Override
	public InteractionResult useOn(UseOnContext context) {
		return place(new BlockPlaceContext(context));
	}
	public InteractionResult place(BlockPlaceContext context) {
		BlockState state = block.getStateForPlacement(context);
		Level level = context.getLevel();
		BlockPos pos = context.getClickedPos();
		// Skips the game's check that the spot can be replaced, and plays no placement sound.
		if (state == null || !level.setBlock(pos, state, 11)) {
			return InteractionResult.FAIL;
		}
		ItemStack stack = context.getItemInHand();
		BlockEntity blockEntity = level.getBlockEntity(pos);
		if (blockEntity != null) {
			blockEntity.applyComponentsFromItemStack(stack);
		}
		block.setPlacedBy(level, pos, state, context.getPlayer(), stack);
		stack.consume(1, context.getPlayer());
		return InteractionResult.sidedSuccess(level.isClientSide());
	}
}
