// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.event.entity;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.ICancellableEvent;
public abstract class EntityTeleportEvent extends EntityEvent implements ICancellableEvent {
	protected EntityTeleportEvent(LivingEntity entity) { super(entity); }
	public static class EnderEntity extends EntityTeleportEvent {
		public EnderEntity(LivingEntity entity) { super(entity); }
		public LivingEntity getEntityLiving() { return (LivingEntity) getEntity(); }
	}
}
