// Stand-in for Minecraft, not its code.
package net.minecraft.world.item.context;
import javax.annotation.Nullable;
import net.minecraft.core.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
public class UseOnContext {
	private final Level level;
	@Nullable
	private final Player player;
	private final InteractionHand hand;
	private final ItemStack stack;
	private final BlockHitResult hitResult;
	public UseOnContext(Player player, InteractionHand hand, BlockHitResult hitResult) {
		this(player.level(), player, hand, player.getItemInHand(hand), hitResult);
	}
	public UseOnContext(Level level, @Nullable Player player, InteractionHand hand, ItemStack stack, BlockHitResult hitResult) {
		this.level = level;
		this.player = player;
		this.hand = hand;
		this.stack = stack;
		this.hitResult = hitResult;
	}
	public Level getLevel() {
		return level;
	}
	@Nullable
	public Player getPlayer() {
		return player;
	}
	public InteractionHand getHand() {
		return hand;
	}
	public ItemStack getItemInHand() {
		return stack;
	}
	protected BlockHitResult getHitResult() {
		return hitResult;
	}
	public BlockPos getClickedPos() {
		return hitResult.getBlockPos();
	}
	public Direction getClickedFace() {
		return hitResult.getDirection();
	}
	public Direction getHorizontalDirection() {
		return player == null ? Direction.NORTH : player.getDirection();
	}
}
