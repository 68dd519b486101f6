// Stand-in for Minecraft, not its code.
package net.minecraft.world.entity.ai.attributes;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
public final class Attributes {
	public static final Holder<Attribute> ARMOR_TOUGHNESS = register("armor_toughness", 0, 0, 20);
	public static final Holder<Attribute> ATTACK_DAMAGE = register("attack_damage", 2, 0, 2048);
	public static final Holder<Attribute> FALL_DAMAGE_MULTIPLIER = register("fall_damage_multiplier", 1, 0, 100);
	public static final Holder<Attribute> JUMP_STRENGTH = register("jump_strength", 0.42, 0, 32);
	public static final Holder<Attribute> MAX_HEALTH = register("max_health", 20, 1, 1024);
	public static final Holder<Attribute> MOVEMENT_SPEED = register("movement_speed", 0.7, 0, 1024);
	public static final Holder<Attribute> SAFE_FALL_DISTANCE = register("safe_fall_distance", 3, -1024, 1024);
	public static final Holder<Attribute> WATER_MOVEMENT_EFFICIENCY = register("water_movement_efficiency", 0, 0, 1);
	private static Holder<Attribute> register(String name, double defaultValue, double min, double max) {
		return Registry.registerForHolder(BuiltInRegistries.ATTRIBUTE, ResourceLocation.withDefaultNamespace("generic." + name),
				new RangedAttribute("attribute.name.generic." + name, defaultValue, min, max));
	}
}
