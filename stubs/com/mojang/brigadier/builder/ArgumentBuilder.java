// Stand-in for Brigadier, not its code.
package com.mojang.brigadier.builder;
import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.tree.CommandNode;
import java.util.*;
import java.util.function.Predicate;
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
	private final List<ArgumentBuilder<S, ?>> arguments = new ArrayList<>();
	private Command<S> command;
	private Predicate<S> requirement = source -> true;
	protected abstract T getThis();
	public abstract CommandNode<S> build();
	public T then(ArgumentBuilder<S, ?> argument) {
		// Keeps the builder to build later; Brigadier builds the child here, ignoring later edits
		// to it.
		arguments.add(argument);
		return getThis();
	}
	public T executes(Command<S> command) {
		this.command = command;
		return getThis();
	}
	public T requires(Predicate<S> requirement) {
		this.requirement = requirement;
		return getThis();
	}
	protected CommandNode<S> build(String name, ArgumentType<?> type) {
		CommandNode<S> node = new CommandNode<>(name, type, command, requirement);
		for (ArgumentBuilder<S, ?> argument : arguments) node.addChild(argument.build());
		return node;
	}
}
