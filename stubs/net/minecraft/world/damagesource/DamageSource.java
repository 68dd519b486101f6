// Stand-in for Minecraft, not its code.
package net.minecraft.world.damagesource;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
public class DamageSource {
	private final Holder<DamageType> type;
	private final Entity entity;
	public DamageSource(Holder<DamageType> type, Entity entity) {
		this.type = type;
		this.entity = entity;
	}
	public Entity getEntity() { return entity; }
	/**
	 * Returns the same entity as getEntity here, while Minecraft keeps a separate direct entity,
	 * such as a projectile.
	 */
	public Entity getDirectEntity() { return entity; }
	public boolean is(ResourceKey<DamageType> key) { return DamageSources.holder(key) == type; }
}
