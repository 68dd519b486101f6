// Stand-in for Minecraft, not its code.
package net.minecraft.world.level.block.entity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
public class BlockEntityType<T extends BlockEntity> {
	public interface BlockEntitySupplier<T extends BlockEntity> {
		T create(BlockPos pos, BlockState state);
	}
	public static final class Builder<T extends BlockEntity> {
		/**
		 * The factory and valid blocks are ignored here, unlike Minecraft, which keeps them for
		 * creating and checking block entities.
		 */
		public static <T extends BlockEntity> Builder<T> of(BlockEntitySupplier<? extends T> factory, Block... validBlocks) { return new Builder<>(); }
		public BlockEntityType<T> build(Object dataType) { return new BlockEntityType<>(); }
	}
}
