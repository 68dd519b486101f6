// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.client.event;
import net.minecraft.world.InteractionHand;
import net.neoforged.bus.api.*;
public class RenderHandEvent extends Event implements ICancellableEvent {
	private final InteractionHand hand;
	public RenderHandEvent(InteractionHand hand) { this.hand = hand; }
	public InteractionHand getHand() { return hand; }
}
