// Stand-in for Minecraft, not its code.
package net.minecraft.world.effect;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.LivingEntity;
public class MobEffectInstance {
	public static final int INFINITE_DURATION = -1;
	private final Holder<MobEffect> effect;
	private int duration;
	private int amplifier;
	private boolean ambient;
	private boolean visible;
	private boolean showIcon;
	public MobEffectInstance(Holder<MobEffect> effect) {
		this(effect, 0, 0);
	}
	public MobEffectInstance(Holder<MobEffect> effect, int duration) {
		this(effect, duration, 0);
	}
	public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) {
		this(effect, duration, amplifier, false, true);
	}
	public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible) {
		this(effect, duration, amplifier, ambient, visible, visible);
	}
	public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
		this.ambient = ambient;
		this.visible = visible;
		this.showIcon = showIcon;
	}
	public MobEffectInstance(MobEffectInstance other) {
		this(other.effect, other.duration, other.amplifier, other.ambient, other.visible, other.showIcon);
	}
	public Holder<MobEffect> getEffect() {
		return effect;
	}
	public boolean is(Holder<MobEffect> other) {
		return effect.value() == other.value();
	}
	public int getDuration() {
		return duration;
	}
	public int getAmplifier() {
		return amplifier;
	}
	public boolean isAmbient() {
		return ambient;
	}
	public boolean isVisible() {
		return visible;
	}
	public boolean showIcon() {
		return showIcon;
	}
	public boolean isInfiniteDuration() {
		return duration == INFINITE_DURATION;
	}
	public boolean endsWithin(int ticks) {
		return !isInfiniteDuration() && duration <= ticks;
	}
	// Takes the stronger amplifier, or the longer duration at the same amplifier.
	public boolean update(MobEffectInstance other) {
		boolean changed = false;
		if (other.amplifier > amplifier) {
			amplifier = other.amplifier;
			duration = other.duration;
			changed = true;
		} else if (other.amplifier == amplifier && !isInfiniteDuration()
				&& (other.isInfiniteDuration() || other.duration > duration)) {
			duration = other.duration;
			changed = true;
		}
		if (other.ambient != ambient || other.visible != visible || other.showIcon != showIcon) {
			ambient = other.ambient;
			visible = other.visible;
			showIcon = other.showIcon;
			changed = true;
		}
		return changed;
	}
	// Returns false once the effect has run out.
	public boolean tick(LivingEntity entity) {
		if (duration == 0) {
			return false;
		}
		if (effect.value().shouldApplyEffectTickThisTick(duration, amplifier) && !effect.value().applyEffectTick(entity, amplifier)) {
			return false;
		}
		if (!isInfiniteDuration()) {
			duration--;
		}
		return duration != 0;
	}
}
