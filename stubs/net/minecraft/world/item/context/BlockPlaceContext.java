// Stand-in for Minecraft, not its code.
package net.minecraft.world.item.context;
import net.minecraft.core.BlockPos;
public class BlockPlaceContext extends UseOnContext {
	public BlockPlaceContext(UseOnContext context) {
		super(context.getLevel(), context.getPlayer(), context.getHand(), context.getItemInHand(), context.getHitResult());
	}
	@Override
	public BlockPos getClickedPos() {
		return super.getClickedPos().relative(getClickedFace());
	}
}
