// Stand-in for Minecraft, not its code.
package net.minecraft.commands.arguments;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.server.level.ServerPlayer;
public class EntityArgument implements ArgumentType<EntitySelector> {
	public static EntityArgument players() { return new EntityArgument(); }
	public static Collection<ServerPlayer> getPlayers(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		List<ServerPlayer> players = context.getArgument(name, EntitySelector.class).findPlayers(context.getSource());
		if (players.isEmpty()) throw new CommandSyntaxException("No player was found");
		return players;
	}
	@Override
	public EntitySelector parse(String word) { return new EntitySelector(word); }
}
