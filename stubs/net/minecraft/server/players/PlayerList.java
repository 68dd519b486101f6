// Stand-in for Minecraft, not its code.
package net.minecraft.server.players;
import java.util.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.OnDatapackSyncEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
public class PlayerList {
	private final MinecraftServer server;
	private final List<ServerPlayer> players = new ArrayList<>();
	public PlayerList(MinecraftServer server) { this.server = server; }
	public MinecraftServer getServer() { return server; }
	public List<ServerPlayer> getPlayers() { return players; }
	public void placeNewPlayer(ServerPlayer player) {
		players.add(player);
		player.level().addFreshEntity(player);
		NeoForge.EVENT_BUS.post(new OnDatapackSyncEvent(this, player));
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
	}
	public ServerPlayer respawn(ServerPlayer old, boolean keepEverything) {
		players.remove(old);
		old.level().removeEntity(old);
		// The new player keeps the old entity id but gets a fresh random UUID, whereas Minecraft's
		// respawned player keeps its profile's UUID.
		ServerPlayer player = new ServerPlayer(server, server.overworld(), old.getScoreboardName());
		player.setId(old.getId());
		player.restoreFrom(old, keepEverything);
		players.add(player);
		player.level().addFreshEntity(player);
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, keepEverything));
		return player;
	}
}
