// Stand-in for Minecraft, not its code.
package net.minecraft.world.effect;
import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.*;
public class MobEffect {
	private final MobEffectCategory category;
	private final int color;
	private final Map<Holder<Attribute>, AttributeModifier> attributeModifiers = new LinkedHashMap<>();
	protected MobEffect(MobEffectCategory category, int color) {
		this.category = category;
		this.color = color;
	}
	public MobEffectCategory getCategory() {
		return category;
	}
	public int getColor() {
		return color;
	}
	public boolean isBeneficial() {
		return category == MobEffectCategory.BENEFICIAL;
	}
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		return true;
	}
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		return false;
	}
	public void onEffectStarted(LivingEntity entity, int amplifier) {
	}
	public MobEffect addAttributeModifier(Holder<Attribute> attribute, ResourceLocation id, double amount, AttributeModifier.Operation operation) {
		attributeModifiers.put(attribute, new AttributeModifier(id, amount, operation));
		return this;
	}
	public void addAttributeModifiers(AttributeMap attributes, int amplifier) {
		attributeModifiers.forEach((attribute, modifier) -> {
			AttributeInstance instance = attributes.getInstance(attribute);
			instance.removeModifier(modifier.id());
			instance.addPermanentModifier(new AttributeModifier(modifier.id(), modifier.amount() * (amplifier + 1), modifier.operation()));
		});
	}
	public void removeAttributeModifiers(AttributeMap attributes) {
		attributeModifiers.forEach((attribute, modifier) -> attributes.getInstance(attribute).removeModifier(modifier.id()));
	}
}
