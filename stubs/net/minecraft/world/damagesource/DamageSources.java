// Stand-in for Minecraft, not its code.
package net.minecraft.world.damagesource;
import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
public class DamageSources {
	private static final Map<ResourceKey<DamageType>, Holder<DamageType>> TYPES = new HashMap<>();
	/**
	 * Creates one shared holder per key on demand, not from the damage type registry.
	 */
	static synchronized Holder<DamageType> holder(ResourceKey<DamageType> key) {
		return TYPES.computeIfAbsent(key, k -> Holder.direct(new DamageType(k.location().getPath())));
	}
	private DamageSource source(ResourceKey<DamageType> key, Entity entity) { return new DamageSource(holder(key), entity); }
	public DamageSource generic() { return source(DamageTypes.GENERIC, null); }
	public DamageSource magic() { return source(DamageTypes.MAGIC, null); }
	public DamageSource drown() { return source(DamageTypes.DROWN, null); }
	public DamageSource thorns(Entity entity) { return source(DamageTypes.THORNS, entity); }
}
