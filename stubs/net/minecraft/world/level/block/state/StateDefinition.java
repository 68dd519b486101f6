// Stand-in for Minecraft, not its code.
package net.minecraft.world.level.block.state;
import java.util.*;
import java.util.function.BiFunction;
import net.minecraft.world.level.block.state.properties.Property;
public class StateDefinition<O, S> {
	private final O owner;
	private final List<Property<?>> properties;
	private final BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory;
	private final Map<Map<Property<?>, Comparable<?>>, S> states = new HashMap<>();
	private StateDefinition(O owner, List<Property<?>> properties, BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
		this.owner = owner;
		this.properties = properties;
		this.factory = factory;
	}
	public S any() {
		Map<Property<?>, Comparable<?>> values = new HashMap<>();
		for (Property<?> property : properties) values.put(property, property.getPossibleValues().get(0));
		return getState(values);
	}
	/**
	 * States are built on demand for any value map, unlike Minecraft, which builds every
	 * combination up front.
	 */
	public synchronized S getState(Map<Property<?>, Comparable<?>> values) { return states.computeIfAbsent(Map.copyOf(values), key -> factory.apply(owner, key)); }
	public static class Builder<O, S> {
		private final O owner;
		private final List<Property<?>> properties = new ArrayList<>();
		public Builder(O owner) { this.owner = owner; }
		public Builder<O, S> add(Property<?>... added) {
			properties.addAll(List.of(added));
			return this;
		}
		public StateDefinition<O, S> create(BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) { return new StateDefinition<>(owner, properties, factory); }
	}
}
