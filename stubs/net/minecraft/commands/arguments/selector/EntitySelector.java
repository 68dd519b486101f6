// Stand-in for Minecraft, not its code.
package net.minecraft.commands.arguments.selector;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
public record EntitySelector(String name) {
	/**
	 * Only exact scoreboard-name matches here.
	 */
	public List<ServerPlayer> findPlayers(CommandSourceStack source) { return source.getServer().getPlayerList().getPlayers().stream().filter(p -> p.getScoreboardName().equals(name)).toList(); }
}
