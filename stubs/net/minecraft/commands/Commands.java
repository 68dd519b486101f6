// Stand-in for Minecraft, not its code.
package net.minecraft.commands;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
// Made with the server; the mods add their commands through RegisterCommandsEvent.
public class Commands {
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
	public Commands() {
		NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
	}
	public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) {
		return LiteralArgumentBuilder.literal(name);
	}
	public static <T> RequiredArgumentBuilder<CommandSourceStack, T> argument(String name, ArgumentType<T> type) {
		return RequiredArgumentBuilder.argument(name, type);
	}
	public CommandDispatcher<CommandSourceStack> getDispatcher() {
		return dispatcher;
	}
	// Runs a command line (with or without the slash); a syntax error goes to the source and gives 0.
	public int performPrefixedCommand(CommandSourceStack source, String command) {
		try {
			return dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
		} catch (CommandSyntaxException e) {
			source.sendFailure(Component.literal(e.getMessage()));
			return 0;
		}
	}
}
