// Stand-in for Minecraft, not its code.
package net.minecraft.server.players;
import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.OnDatapackSyncEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
public class PlayerList {
	private final MinecraftServer server;
	private final List<ServerPlayer> players = new ArrayList<>();
	private final Set<UUID> ops = new HashSet<>();
	public PlayerList(MinecraftServer server) {
		this.server = server;
	}
	public MinecraftServer getServer() {
		return server;
	}
	public List<ServerPlayer> getPlayers() {
		return players;
	}
	@Nullable
	public ServerPlayer getPlayerByName(String name) {
		for (ServerPlayer player : players) {
			if (player.getScoreboardName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}
	public void op(ServerPlayer player) {
		ops.add(player.getUUID());
	}
	public boolean isOp(UUID id) {
		return ops.contains(id);
	}
	// The player joins the list and its level, gets the data-pack sync and then the login event.
	public void placeNewPlayer(ServerPlayer player) {
		players.add(player);
		player.serverLevel().addFreshEntity(player);
		NeoForge.EVENT_BUS.post(new OnDatapackSyncEvent(this, player));
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
	}
	public void remove(ServerPlayer player) {
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
		players.remove(player);
		player.serverLevel().removeEntity(player);
	}
	// A new player object takes the old one's place, with the same id; keepEverything is the end-portal case.
	public ServerPlayer respawn(ServerPlayer old, boolean keepEverything) {
		players.remove(old);
		old.serverLevel().removeEntity(old);
		ServerPlayer player = new ServerPlayer(server, server.overworld(), old.getScoreboardName());
		player.setId(old.getId());
		player.restoreFrom(old, keepEverything);
		players.add(player);
		player.serverLevel().addFreshEntity(player);
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, keepEverything));
		return player;
	}
}
