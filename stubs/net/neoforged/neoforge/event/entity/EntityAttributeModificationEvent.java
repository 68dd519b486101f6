// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.event.entity;
import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.neoforged.bus.api.Event;
public class EntityAttributeModificationEvent extends Event {
	private final Map<EntityType<? extends LivingEntity>, AttributeSupplier> map;
	public EntityAttributeModificationEvent(Map<EntityType<? extends LivingEntity>, AttributeSupplier> map) { this.map = map; }
	public List<EntityType<? extends LivingEntity>> getTypes() { return List.copyOf(map.keySet()); }
	public boolean has(EntityType<? extends LivingEntity> type, Holder<Attribute> attribute) { return map.get(type).hasAttribute(attribute); }
	public void add(EntityType<? extends LivingEntity> type, Holder<Attribute> attribute) {
		map.put(type, new AttributeSupplier.Builder(map.get(type)).add(attribute).build());
	}
}
