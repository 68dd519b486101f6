// Stand-in for Brigadier, not its code.
package com.mojang.brigadier.arguments;
public interface ArgumentType<T> {
	T parse(String word);
}
