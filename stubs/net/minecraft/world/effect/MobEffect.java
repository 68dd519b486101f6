// Stand-in for Minecraft, not its code.
package net.minecraft.world.effect;
import net.minecraft.world.entity.LivingEntity;
public class MobEffect {
	private final MobEffectCategory category;
	/**
	 * The color is ignored here.
	 */
	protected MobEffect(MobEffectCategory category, int color) {
		this.category = category;
	}
	public MobEffectCategory getCategory() { return category; }
	public boolean applyEffectTick(LivingEntity entity, int amplifier) { return true; }
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) { return false; }
}
