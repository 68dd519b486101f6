// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.event.entity;
import java.util.Map;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.neoforged.bus.api.Event;
public class EntityAttributeCreationEvent extends Event {
	private final Map<EntityType<? extends LivingEntity>, AttributeSupplier> map;
	public EntityAttributeCreationEvent(Map<EntityType<? extends LivingEntity>, AttributeSupplier> map) { this.map = map; }
	/**
	 * Replaces any earlier entry, whereas NeoForge throws for a type that already has default
	 * attributes.
	 */
	public void put(EntityType<? extends LivingEntity> entity, AttributeSupplier supplier) { map.put(entity, supplier); }
}
