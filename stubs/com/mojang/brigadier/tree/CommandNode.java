// Stand-in for Brigadier, not its code.
package com.mojang.brigadier.tree;
import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;
import java.util.function.Predicate;
public class CommandNode<S> {
	private final List<CommandNode<S>> children = new ArrayList<>();
	private final String name;
	private final ArgumentType<?> type;
	private final Command<S> command;
	private final Predicate<S> requirement;
	public CommandNode(String name, ArgumentType<?> type, Command<S> command, Predicate<S> requirement) {
		this.name = name;
		this.type = type;
		this.command = command;
		this.requirement = requirement;
	}
	public Command<S> getCommand() { return command; }
	/**
	 * Appends even if a child has the same name; Brigadier merges the new node into that child.
	 */
	public void addChild(CommandNode<S> node) { children.add(node); }
	public CommandNode<S> next(String word, S source, Map<String, Object> arguments) throws CommandSyntaxException {
		for (CommandNode<S> child : children) {
			if (!child.requirement.test(source)) continue;
			if (child.type == null && child.name.equals(word)) return child;
			if (child.type != null) {
				arguments.put(child.name, child.type.parse(word));
				return child;
			}
		}
		throw new CommandSyntaxException("Incorrect argument for command: " + word);
	}
}
