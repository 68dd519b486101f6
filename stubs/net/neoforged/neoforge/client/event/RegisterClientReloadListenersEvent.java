// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.client.event;
import java.util.*;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.neoforged.bus.api.Event;
public class RegisterClientReloadListenersEvent extends Event {
	public final List<PreparableReloadListener> listeners = new ArrayList<>();
	public void registerReloadListener(PreparableReloadListener a) { listeners.add(a); }
}
