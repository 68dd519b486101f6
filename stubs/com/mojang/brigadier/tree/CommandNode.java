// Stand-in for Brigadier, not its code.
package com.mojang.brigadier.tree;
import com.mojang.brigadier.Command;
import java.util.*;
import java.util.function.Predicate;
public abstract class CommandNode<S> {
	private final List<CommandNode<S>> children = new ArrayList<>();
	private final Command<S> command;
	private final Predicate<S> requirement;
	protected CommandNode(Command<S> command, Predicate<S> requirement) {
		this.command = command;
		this.requirement = requirement;
	}
	public Command<S> getCommand() {
		return command;
	}
	public Collection<CommandNode<S>> getChildren() {
		return children;
	}
	public boolean canUse(S source) {
		return requirement.test(source);
	}
	public abstract String getName();
	public void addChild(CommandNode<S> node) {
		children.removeIf(child -> child.getName().equals(node.getName()));
		// literals are tried before arguments
		if (node instanceof LiteralCommandNode) {
			children.add(0, node);
		} else {
			children.add(node);
		}
	}
}
