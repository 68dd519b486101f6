// Stand-in for Brigadier, not its code.
package com.mojang.brigadier;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.*;
import java.util.*;
public class CommandDispatcher<S> {
	private final RootCommandNode<S> root = new RootCommandNode<>();
	public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
		LiteralCommandNode<S> node = command.build();
		root.addChild(node);
		return node;
	}
	public RootCommandNode<S> getRoot() {
		return root;
	}
	public int execute(String input, S source) throws CommandSyntaxException {
		StringReader reader = new StringReader(input);
		Map<String, Object> arguments = new HashMap<>();
		CommandNode<S> node = root;
		while (reader.canRead()) {
			reader.skipWhitespace();
			node = step(node, reader, source, arguments);
		}
		if (node.getCommand() == null) {
			throw new CommandSyntaxException("Unknown or incomplete command: " + input);
		}
		return node.getCommand().run(new CommandContext<>(source, arguments));
	}
	private CommandNode<S> step(CommandNode<S> node, StringReader reader, S source, Map<String, Object> arguments)
			throws CommandSyntaxException {
		int start = reader.getCursor();
		for (CommandNode<S> child : node.getChildren()) {
			if (!child.canUse(source)) {
				continue;
			}
			reader.setCursor(start);
			if (child instanceof LiteralCommandNode<S> literal) {
				if (reader.readUnquotedString().equals(literal.getLiteral())) {
					return child;
				}
			} else if (child instanceof ArgumentCommandNode<S, ?> argument) {
				try {
					arguments.put(argument.getName(), argument.getType().parse(reader));
					if (!reader.canRead() || Character.isWhitespace(reader.peek())) {
						return child;
					}
				} catch (CommandSyntaxException ignored) {
					// the next child may accept it
				}
			}
		}
		reader.setCursor(start);
		throw new CommandSyntaxException("Incorrect argument for command at: " + reader.getRemaining());
	}
}
