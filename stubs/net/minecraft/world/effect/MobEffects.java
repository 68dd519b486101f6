// Stand-in for Minecraft, not its code.
package net.minecraft.world.effect;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
public final class MobEffects {
	public static final Holder<MobEffect> BLINDNESS = register("blindness", MobEffectCategory.HARMFUL, 0x1F1F23);
	public static final Holder<MobEffect> CONFUSION = register("confusion", MobEffectCategory.HARMFUL, 0x551D4A);
	public static final Holder<MobEffect> DAMAGE_BOOST = register("damage_boost", MobEffectCategory.BENEFICIAL, 0xFFC700);
	public static final Holder<MobEffect> HUNGER = register("hunger", MobEffectCategory.HARMFUL, 0x587653);
	public static final Holder<MobEffect> MOVEMENT_SPEED = register("movement_speed", MobEffectCategory.BENEFICIAL, 0x33EBFF);
	public static final Holder<MobEffect> MOVEMENT_SLOWDOWN = register("movement_slowdown", MobEffectCategory.HARMFUL, 0x8BAFE0);
	public static final Holder<MobEffect> NIGHT_VISION = register("night_vision", MobEffectCategory.BENEFICIAL, 0xC2FF66);
	public static final Holder<MobEffect> POISON = register("poison", MobEffectCategory.HARMFUL, 0x87A363);
	public static final Holder<MobEffect> WEAKNESS = register("weakness", MobEffectCategory.HARMFUL, 0x484D48);
	/**
	 * Every effect here is a plain MobEffect with no attribute modifiers or tick behaviour, unlike
	 * Minecraft's speed, strength and poison effects.
	 */
	private static Holder<MobEffect> register(String name, MobEffectCategory category, int color) {
		return Registry.registerForHolder(BuiltInRegistries.MOB_EFFECT, ResourceLocation.withDefaultNamespace(name), new MobEffect(category, color));
	}
}
