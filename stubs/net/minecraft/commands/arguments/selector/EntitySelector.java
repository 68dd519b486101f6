// Stand-in for Minecraft, not its code.
package net.minecraft.commands.arguments.selector;
import java.util.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
// A player name or one of @a (all), @s (the source), @p (nearest) and @r (random); no further filters.
public class EntitySelector {
	private final String selector;
	public EntitySelector(String selector) {
		this.selector = selector;
	}
	public List<ServerPlayer> findPlayers(CommandSourceStack source) {
		List<ServerPlayer> players = source.getServer().getPlayerList().getPlayers();
		return switch (selector) {
			case "@a" -> List.copyOf(players);
			case "@s" -> source.getPlayer() == null ? List.of() : List.of(source.getPlayer());
			case "@p" -> players.stream()
					.min(Comparator.comparingDouble(player -> source.getEntity() == null ? 0 : player.distanceToSqr(source.getEntity())))
					.map(List::of).orElse(List.of());
			case "@r" -> players.isEmpty() ? List.of() : List.of(players.get(source.getLevel().getRandom().nextInt(players.size())));
			default -> {
				ServerPlayer player = source.getServer().getPlayerList().getPlayerByName(selector);
				yield player == null ? List.of() : List.of(player);
			}
		};
	}
}
