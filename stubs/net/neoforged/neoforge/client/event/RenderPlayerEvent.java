// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.client.event;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.*;
public abstract class RenderPlayerEvent extends Event {
	private final Player e;
	private final PlayerRenderer r;
	private final PoseStack p;
	protected RenderPlayerEvent(Player e, PlayerRenderer r, PoseStack p) {
		this.e = e;
		this.r = r;
		this.p = p;
	}
	public Player getEntity() { return e; }
	public PlayerRenderer getRenderer() { return r; }
	public PoseStack getPoseStack() { return p; }
	public static class Pre extends RenderPlayerEvent implements ICancellableEvent {
		public Pre(Player a, PlayerRenderer b, PoseStack c) { super(a, b, c); }
	}
	public static class Post extends RenderPlayerEvent {
		public Post(Player a, PlayerRenderer b, PoseStack c) { super(a, b, c); }
	}
}
