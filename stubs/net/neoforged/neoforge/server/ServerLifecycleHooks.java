// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.server;
import net.minecraft.server.MinecraftServer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
public final class ServerLifecycleHooks {
	private static MinecraftServer currentServer;
	public static MinecraftServer getCurrentServer() { return currentServer; }
	/**
	 * Only stores the server, while NeoForge also posts ServerAboutToStartEvent here.
	 */
	public static void handleServerAboutToStart(MinecraftServer server) { currentServer = server; }
	public static void handleServerStarted(MinecraftServer server) { NeoForge.EVENT_BUS.post(new ServerStartedEvent(server)); }
}
