// Stand-in for Minecraft, not its code.
package net.minecraft.world.effect;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.LivingEntity;
public class MobEffectInstance {
	private final Holder<MobEffect> effect;
	private int duration;
	private int amplifier;
	public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) {
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
	}
	/**
	 * The ambient and visibility flags are dropped here, while Minecraft keeps them on the
	 * instance.
	 */
	public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible) { this(effect, duration, amplifier); }
	public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) { this(effect, duration, amplifier); }
	public Holder<MobEffect> getEffect() { return effect; }
	public boolean update(MobEffectInstance other) {
		if (other.amplifier < amplifier || other.amplifier == amplifier && other.duration <= duration) return false;
		amplifier = other.amplifier;
		duration = other.duration;
		return true;
	}
	public boolean tick(LivingEntity entity) {
		if (effect.value().shouldApplyEffectTickThisTick(duration, amplifier) && !effect.value().applyEffectTick(entity, amplifier)) return false;
		return --duration > 0;
	}
}
