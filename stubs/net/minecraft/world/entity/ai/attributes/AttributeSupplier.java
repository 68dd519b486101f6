// Stand-in for Minecraft, not its code.
package net.minecraft.world.entity.ai.attributes;
import java.util.*;
import net.minecraft.core.Holder;
public class AttributeSupplier {
	private final Map<Attribute, Double> baseValues;
	AttributeSupplier(Map<Attribute, Double> baseValues) {
		this.baseValues = Map.copyOf(baseValues);
	}
	public static Builder builder() {
		return new Builder();
	}
	public boolean hasAttribute(Holder<Attribute> attribute) {
		return baseValues.containsKey(attribute.value());
	}
	public double getBaseValue(Holder<Attribute> attribute) {
		return baseValues.getOrDefault(attribute.value(), attribute.value().getDefaultValue());
	}
	public static class Builder {
		private final Map<Attribute, Double> baseValues = new LinkedHashMap<>();
		public Builder() {
		}
		public Builder(AttributeSupplier supplier) {
			baseValues.putAll(supplier.baseValues);
		}
		public Builder add(Holder<Attribute> attribute) {
			return add(attribute, attribute.value().getDefaultValue());
		}
		public Builder add(Holder<Attribute> attribute, double baseValue) {
			baseValues.put(attribute.value(), baseValue);
			return this;
		}
		public AttributeSupplier build() {
			return new AttributeSupplier(baseValues);
		}
	}
}
