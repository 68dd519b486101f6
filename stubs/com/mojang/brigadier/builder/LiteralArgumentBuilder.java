// Stand-in for Brigadier, not its code.
package com.mojang.brigadier.builder;
import com.mojang.brigadier.tree.CommandNode;
public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
	private final String literal;
	/**
	 * Private in this stub, where Brigadier's constructor is protected.
	 */
	private LiteralArgumentBuilder(String literal) { this.literal = literal; }
	public static <S> LiteralArgumentBuilder<S> literal(String name) { return new LiteralArgumentBuilder<>(name); }
	@Override
	protected LiteralArgumentBuilder<S> getThis() { return this; }
	@Override
	public CommandNode<S> build() { return build(literal, null); }
}
