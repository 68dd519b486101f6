// Stand-in for Minecraft, not its code.
package net.minecraft.world.entity.ai.attributes;
import java.util.*;
import net.minecraft.core.Holder;
// Instances are made on first use, so every attribute is present with the supplier's base or its default.
public class AttributeMap {
	private final Map<Attribute, AttributeInstance> instances = new HashMap<>();
	private final AttributeSupplier supplier;
	public AttributeMap(AttributeSupplier supplier) {
		this.supplier = supplier;
	}
	public AttributeInstance getInstance(Holder<Attribute> attribute) {
		return instances.computeIfAbsent(attribute.value(), key -> new AttributeInstance(attribute, supplier.getBaseValue(attribute)));
	}
	public double getValue(Holder<Attribute> attribute) {
		return getInstance(attribute).getValue();
	}
}
