// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.event.entity.player;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.ICancellableEvent;
public abstract class PlayerInteractEvent extends PlayerEvent implements ICancellableEvent {
	private final InteractionHand hand;
	private final BlockPos pos;
	protected PlayerInteractEvent(Player player, InteractionHand hand, BlockPos pos) {
		super(player);
		this.hand = hand;
		this.pos = pos;
	}
	public InteractionHand getHand() { return hand; }
	public BlockPos getPos() { return pos; }
	public static class RightClickItem extends PlayerInteractEvent {
		public RightClickItem(Player player, InteractionHand hand) { super(player, hand, player.blockPosition()); }
	}
	public static class RightClickBlock extends PlayerInteractEvent {
		public RightClickBlock(Player player, InteractionHand hand, BlockPos pos) { super(player, hand, pos); }
	}
	public static class LeftClickBlock extends PlayerInteractEvent {
		/**
		 * No face or action is taken, while NeoForge's LeftClickBlock carries both.
		 */
		public LeftClickBlock(Player player, BlockPos pos) { super(player, InteractionHand.MAIN_HAND, pos); }
	}
}
