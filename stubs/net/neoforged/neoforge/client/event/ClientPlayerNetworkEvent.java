// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.client.event;
import net.neoforged.bus.api.Event;
public abstract class ClientPlayerNetworkEvent extends Event {
	public static class LoggingOut extends ClientPlayerNetworkEvent {
	}
}
