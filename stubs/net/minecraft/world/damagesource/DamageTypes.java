// Stand-in for Minecraft, not its code.
package net.minecraft.world.damagesource;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
public interface DamageTypes {
	ResourceKey<DamageType> DROWN = create("drown");
	ResourceKey<DamageType> GENERIC = create("generic");
	ResourceKey<DamageType> MAGIC = create("magic");
	ResourceKey<DamageType> THORNS = create("thorns");
	private static ResourceKey<DamageType> create(String name) { return ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(name)); }
}
