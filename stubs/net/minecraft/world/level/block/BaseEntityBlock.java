// Stand-in for Minecraft, not its code.
package net.minecraft.world.level.block;
import com.mojang.serialization.MapCodec;
import net.minecraft.world.level.block.entity.*;
public abstract class BaseEntityBlock extends Block implements EntityBlock {
	protected BaseEntityBlock(Properties properties) { super(properties); }
	protected abstract MapCodec<? extends BaseEntityBlock> codec();
	@SuppressWarnings("unchecked")
	protected static <E extends BlockEntity, A extends BlockEntity> BlockEntityTicker<A> createTickerHelper(BlockEntityType<A> serverType, BlockEntityType<E> clientType, BlockEntityTicker<? super E> ticker) {
		return clientType == serverType ? (BlockEntityTicker<A>) ticker : null;
	}
}
