// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.event.entity;
import net.minecraft.world.entity.*;
import net.neoforged.bus.api.ICancellableEvent;
public abstract class EntityTeleportEvent extends EntityEvent implements ICancellableEvent {
	protected EntityTeleportEvent(Entity entity) {
		super(entity);
	}
	public static class EnderEntity extends EntityTeleportEvent {
		private final LivingEntity entityLiving;
		public EnderEntity(LivingEntity entity) {
			super(entity);
			this.entityLiving = entity;
		}
		public LivingEntity getEntityLiving() {
			return entityLiving;
		}
	}
}
