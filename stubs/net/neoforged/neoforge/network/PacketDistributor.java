// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.network;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import javax.annotation.Nullable;
import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.*;
import net.neoforged.neoforge.network.registration.NetworkRegistry;
import net.neoforged.neoforge.server.ServerLifecycleHooks;
// Delivers in process: the client is Minecraft.getInstance().player, which mirrors the server player of the same UUID;
// every player in the entity's level counts as tracking it.
public final class PacketDistributor {
	private PacketDistributor() {}
	public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
		Player client = Minecraft.getInstance().player;
		MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
		if (client == null || server == null) {
			return;
		}
		for (ServerPlayer player : server.getPlayerList().getPlayers()) {
			if (player.getUUID().equals(client.getUUID())) {
				deliver(NetworkRegistry.TO_SERVER, player, payload, payloads);
			}
		}
	}
	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
		Player client = Minecraft.getInstance().player;
		if (client != null && client.getUUID().equals(player.getUUID())) {
			deliver(NetworkRegistry.TO_CLIENT, client, payload, payloads);
		}
	}
	public static void sendToAllPlayers(CustomPacketPayload payload, CustomPacketPayload... payloads) {
		MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
		if (server != null) {
			for (ServerPlayer player : server.getPlayerList().getPlayers()) {
				sendToPlayer(player, payload, payloads);
			}
		}
	}
	public static void sendToPlayersTrackingEntityAndSelf(Entity entity, CustomPacketPayload payload, CustomPacketPayload... payloads) {
		MinecraftServer server = entity.level().getServer();
		if (server != null) {
			for (ServerPlayer player : server.getPlayerList().getPlayers()) {
				if (player.level() == entity.level()) {
					sendToPlayer(player, payload, payloads);
				}
			}
		}
	}
	public static void sendToPlayersNear(ServerLevel level, @Nullable ServerPlayer excluded, double x, double y, double z,
			double radius, CustomPacketPayload payload, CustomPacketPayload... payloads) {
		for (ServerPlayer player : level.players()) {
			if (player != excluded && player.distanceToSqr(x, y, z) < radius * radius) {
				sendToPlayer(player, payload, payloads);
			}
		}
	}
	private static void deliver(Map<ResourceLocation, IPayloadHandler<?>> handlers, Player player, CustomPacketPayload payload,
			CustomPacketPayload... payloads) {
		IPayloadContext context = new Context(player);
		NetworkRegistry.handle(handlers, payload, context);
		for (CustomPacketPayload more : payloads) {
			NetworkRegistry.handle(handlers, more, context);
		}
	}
	private record Context(Player player) implements IPayloadContext {
		@Override
		public CompletableFuture<Void> enqueueWork(Runnable task) {
			task.run();
			return CompletableFuture.completedFuture(null);
		}
	}
}
