// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.client.event;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.*;
public abstract class RenderPlayerEvent extends Event {
	private final Player player;
	private final PlayerRenderer renderer;
	private final PoseStack poseStack;
	protected RenderPlayerEvent(Player player, PlayerRenderer renderer, PoseStack poseStack) {
		this.player = player;
		this.renderer = renderer;
		this.poseStack = poseStack;
	}
	public Player getEntity() { return player; }
	public PlayerRenderer getRenderer() { return renderer; }
	public PoseStack getPoseStack() { return poseStack; }
	public static class Pre extends RenderPlayerEvent implements ICancellableEvent {
		public Pre(Player a, PlayerRenderer b, PoseStack c) { super(a, b, c); }
	}
	public static class Post extends RenderPlayerEvent {
		public Post(Player a, PlayerRenderer b, PoseStack c) { super(a, b, c); }
	}
}
