// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.network;
import java.util.concurrent.CompletableFuture;
import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.NetworkRegistry;
import net.neoforged.neoforge.server.ServerLifecycleHooks;
/**
 * Nothing is encoded or sent over a connection in this stub: each send calls the registered
 * handler directly, in the same process, for the client or server player whose UUID matches,
 * unlike NeoForge.
 */
public final class PacketDistributor {
	public static void sendToServer(CustomPacketPayload payload) {
		Player client = Minecraft.getInstance().player;
		MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
		if (client != null && server != null) {
			for (ServerPlayer player : server.getPlayerList().getPlayers()) {
				if (player.getUUID().equals(client.getUUID())) {
					NetworkRegistry.handle(NetworkRegistry.TO_SERVER, payload, new Context(player));
				}
			}
		}
	}
	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
		Player client = Minecraft.getInstance().player;
		if (client != null && client.getUUID().equals(player.getUUID())) {
			NetworkRegistry.handle(NetworkRegistry.TO_CLIENT, payload, new Context(client));
		}
	}
	public static void sendToAllPlayers(CustomPacketPayload payload) {
		ServerLifecycleHooks.getCurrentServer().getPlayerList().getPlayers().forEach(player -> sendToPlayer(player, payload));
	}
	public static void sendToPlayersTrackingEntityAndSelf(Entity entity, CustomPacketPayload payload) {
		for (ServerPlayer player : entity.level().getServer().getPlayerList().getPlayers()) {
			if (player.level() == entity.level()) {
				sendToPlayer(player, payload);
			}
		}
	}
	public static void sendToPlayersNear(ServerLevel level, ServerPlayer excluded, double x, double y, double z, double radius, CustomPacketPayload payload) {
		for (ServerPlayer player : level.players()) {
			if (player != excluded && player.distanceToSqr(x, y, z) < radius * radius) {
				sendToPlayer(player, payload);
			}
		}
	}
	private record Context(Player player) implements IPayloadContext {
		@Override
		public CompletableFuture<Void> enqueueWork(Runnable task) {
			// Runs the task at once on the calling thread, where NeoForge schedules it on the main
			// thread.
			task.run();
			return CompletableFuture.completedFuture(null);
		}
	}
}
