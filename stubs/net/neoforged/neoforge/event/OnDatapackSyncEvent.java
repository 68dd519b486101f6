// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.event;
import java.util.stream.Stream;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.neoforged.bus.api.Event;
public class OnDatapackSyncEvent extends Event {
	private final PlayerList playerList;
	private final ServerPlayer player;
	public OnDatapackSyncEvent(PlayerList playerList, ServerPlayer player) {
		this.playerList = playerList;
		this.player = player;
	}
	public PlayerList getPlayerList() { return playerList; }
	public ServerPlayer getPlayer() { return player; }
	public Stream<ServerPlayer> getRelevantPlayers() { return player == null ? playerList.getPlayers().stream() : Stream.of(player); }
}
