// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.server;
import javax.annotation.Nullable;
import net.minecraft.server.MinecraftServer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.*;
public final class ServerLifecycleHooks {
	@Nullable
	private static MinecraftServer currentServer;
	private ServerLifecycleHooks() {}
	@Nullable
	public static MinecraftServer getCurrentServer() {
		return currentServer;
	}
	public static void handleServerAboutToStart(MinecraftServer server) {
		currentServer = server;
	}
	public static void handleServerStarted(MinecraftServer server) {
		NeoForge.EVENT_BUS.post(new ServerStartedEvent(server));
	}
	public static void handleServerStopped(MinecraftServer server) {
		NeoForge.EVENT_BUS.post(new ServerStoppedEvent(server));
		currentServer = null;
	}
}
