// Stand-in for Minecraft, not its code.
package net.minecraft.world.entity.ai.attributes;
import java.util.*;
import net.minecraft.core.Holder;
public class AttributeMap {
	private final Map<Attribute, AttributeInstance> instances = new HashMap<>();
	private final AttributeSupplier supplier;
	public AttributeMap(AttributeSupplier supplier) { this.supplier = supplier; }
	public AttributeInstance getInstance(Holder<Attribute> a) {
		// Creates an instance for any attribute, whereas the game gives null for one the supplier
		// lacks.
		return instances.computeIfAbsent(a.value(), key -> new AttributeInstance(a, supplier.getBaseValue(a)));
	}
}
