// Stand-in for Brigadier, not its code.
package com.mojang.brigadier.context;
import java.util.Map;
public record CommandContext<S>(S getSource, Map<String, Object> arguments) {
	public <V> V getArgument(String name, Class<V> clazz) { return clazz.cast(arguments.get(name)); }
}
