// Stand-in for Minecraft, not its code.
package net.minecraft.world.damagesource;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
public interface DamageTypes {
	ResourceKey<DamageType> DROWN = create("drown");
	ResourceKey<DamageType> FALL = create("fall");
	ResourceKey<DamageType> GENERIC = create("generic");
	ResourceKey<DamageType> MAGIC = create("magic");
	ResourceKey<DamageType> MOB_ATTACK = create("mob_attack");
	ResourceKey<DamageType> PLAYER_ATTACK = create("player_attack");
	ResourceKey<DamageType> STARVE = create("starve");
	ResourceKey<DamageType> THORNS = create("thorns");
	private static ResourceKey<DamageType> create(String name) {
		return ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(name));
	}
}
