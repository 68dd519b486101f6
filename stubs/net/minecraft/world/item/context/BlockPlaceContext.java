// Stand-in for Minecraft, not its code.
package net.minecraft.world.item.context;
import net.minecraft.core.BlockPos;
public class BlockPlaceContext extends UseOnContext {
	private final UseOnContext context;
	public BlockPlaceContext(UseOnContext context) {
		super(context.getPlayer(), null, context.getHitResult());
		this.context = context;
	}
	public net.minecraft.world.item.ItemStack getItemInHand() { return context.getItemInHand(); }
	/**
	 * Always offsets; Minecraft keeps replaceable clicked blocks.
	 */
	public BlockPos getClickedPos() { return super.getClickedPos().relative(getHitResult().getDirection()); }
}
