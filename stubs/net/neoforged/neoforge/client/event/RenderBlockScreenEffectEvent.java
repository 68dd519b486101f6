// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.client.event;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.*;
public class RenderBlockScreenEffectEvent extends Event implements ICancellableEvent {
	private final Player p;
	private final OverlayType t;
	public RenderBlockScreenEffectEvent(Player p, OverlayType t) {
		this.p = p;
		this.t = t;
	}
	public Player getPlayer() { return p; }
	public OverlayType getOverlayType() { return t; }
	public enum OverlayType { FIRE, BLOCK, WATER }
}
