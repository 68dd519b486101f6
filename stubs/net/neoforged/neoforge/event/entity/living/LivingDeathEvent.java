// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.event.entity.living;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.ICancellableEvent;
public class LivingDeathEvent extends LivingEvent implements ICancellableEvent {
	/**
	 * Drops source; NeoForge exposes it through getSource.
	 */
	public LivingDeathEvent(LivingEntity entity, DamageSource source) { super(entity); }
}
