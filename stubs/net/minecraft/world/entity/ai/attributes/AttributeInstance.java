// Stand-in for Minecraft, not its code.
package net.minecraft.world.entity.ai.attributes;
import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
public class AttributeInstance {
	private final Holder<Attribute> attribute;
	private final Map<ResourceLocation, AttributeModifier> modifiers = new LinkedHashMap<>();
	private final Set<ResourceLocation> permanent = new LinkedHashSet<>();
	private double baseValue;
	public AttributeInstance(Holder<Attribute> attribute, double baseValue) {
		this.attribute = attribute;
		this.baseValue = baseValue;
	}
	public Holder<Attribute> getAttribute() {
		return attribute;
	}
	public double getBaseValue() {
		return baseValue;
	}
	public void setBaseValue(double baseValue) {
		this.baseValue = baseValue;
	}
	public Collection<AttributeModifier> getModifiers() {
		return modifiers.values();
	}
	@Nullable
	public AttributeModifier getModifier(ResourceLocation id) {
		return modifiers.get(id);
	}
	public boolean hasModifier(ResourceLocation id) {
		return modifiers.containsKey(id);
	}
	public void addTransientModifier(AttributeModifier modifier) {
		if (modifiers.containsKey(modifier.id())) {
			throw new IllegalArgumentException("Modifier is already applied on this attribute!");
		}
		modifiers.put(modifier.id(), modifier);
	}
	public void addOrUpdateTransientModifier(AttributeModifier modifier) {
		modifiers.put(modifier.id(), modifier);
	}
	public void addPermanentModifier(AttributeModifier modifier) {
		addTransientModifier(modifier);
		permanent.add(modifier.id());
	}
	public void addOrReplacePermanentModifier(AttributeModifier modifier) {
		modifiers.put(modifier.id(), modifier);
		permanent.add(modifier.id());
	}
	public void removeModifier(AttributeModifier modifier) {
		removeModifier(modifier.id());
	}
	public boolean removeModifier(ResourceLocation id) {
		permanent.remove(id);
		return modifiers.remove(id) != null;
	}
	public double getValue() {
		double value = baseValue;
		for (AttributeModifier modifier : modifiers.values()) {
			if (modifier.operation() == AttributeModifier.Operation.ADD_VALUE) {
				value += modifier.amount();
			}
		}
		double result = value;
		for (AttributeModifier modifier : modifiers.values()) {
			if (modifier.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_BASE) {
				result += value * modifier.amount();
			}
		}
		for (AttributeModifier modifier : modifiers.values()) {
			if (modifier.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL) {
				result *= 1 + modifier.amount();
			}
		}
		return attribute.value().sanitizeValue(result);
	}
}
