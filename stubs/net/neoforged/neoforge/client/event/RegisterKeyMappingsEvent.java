// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.client.event;
import java.util.*;
import net.minecraft.client.KeyMapping;
import net.neoforged.bus.api.Event;
public class RegisterKeyMappingsEvent extends Event {
	public final List<KeyMapping> keyMappings = new ArrayList<>();
	public void register(KeyMapping a) { keyMappings.add(a); }
}
