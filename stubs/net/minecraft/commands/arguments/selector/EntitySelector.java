// Stand-in for Minecraft, not its code.
package net.minecraft.commands.arguments.selector;
import java.util.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
public record EntitySelector(String selector) {
	public List<ServerPlayer> findPlayers(CommandSourceStack source) {
		if (selector.equals("@a")) return List.copyOf(source.getServer().getPlayerList().getPlayers());
		ServerPlayer player = selector.equals("@s") ? source.getPlayer() : source.getServer().getPlayerList().getPlayerByName(selector);
		return player == null ? List.of() : List.of(player);
	}
}
