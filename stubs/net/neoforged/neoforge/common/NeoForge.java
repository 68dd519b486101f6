// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.common;
import net.neoforged.bus.api.*;
public final class NeoForge {
	public static final IEventBus EVENT_BUS = BusBuilder.builder().build();
}
