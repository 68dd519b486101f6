// Stand-in for Minecraft, not its code.
package net.minecraft.world.entity.ai.attributes;
import java.util.*;
import net.minecraft.core.Holder;
public class AttributeSupplier {
	private final Map<Attribute, Double> baseValues;
	AttributeSupplier(Map<Attribute, Double> baseValues) { this.baseValues = Map.copyOf(baseValues); }
	public static Builder builder() { return new Builder(); }
	public boolean hasAttribute(Holder<Attribute> a) { return baseValues.containsKey(a.value()); }
	/**
	 * Falls back to the attribute's default for a missing attribute, where the game throws.
	 */
	public double getBaseValue(Holder<Attribute> a) { return baseValues.getOrDefault(a.value(), a.value().getDefaultValue()); }
	public static class Builder {
		private final Map<Attribute, Double> baseValues = new LinkedHashMap<>();
		public Builder() {}
		public Builder(AttributeSupplier supplier) { baseValues.putAll(supplier.baseValues); }
		public Builder add(Holder<Attribute> a) { return add(a, a.value().getDefaultValue()); }
		public Builder add(Holder<Attribute> a, double baseValue) {
			baseValues.put(a.value(), baseValue);
			return this;
		}
		public AttributeSupplier build() { return new AttributeSupplier(baseValues); }
	}
}
