// Stand-in for Minecraft, not its code.
package net.minecraft.network.syncher;
import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.world.entity.Entity;
public class SynchedEntityData {
	private static final AtomicInteger NEXT_ID = new AtomicInteger();
	private final Map<EntityDataAccessor<?>, Object> values;
	private SynchedEntityData(Map<EntityDataAccessor<?>, Object> values) { this.values = values; }
	/**
	 * Ids come from one global counter here, while Minecraft numbers them per entity class, after
	 * the ids its superclasses define.
	 */
	public static <T> EntityDataAccessor<T> defineId(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) { return new EntityDataAccessor<>(NEXT_ID.getAndIncrement()); }
	@SuppressWarnings("unchecked")
	public <T> T get(EntityDataAccessor<T> accessor) { return (T) values.get(accessor); }
	public <T> void set(EntityDataAccessor<T> accessor, T value) { values.put(accessor, value); }
	public static class Builder {
		private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();
		public Builder(Entity entity) {}
		public <T> Builder define(EntityDataAccessor<T> accessor, T value) {
			values.put(accessor, value);
			return this;
		}
		public SynchedEntityData build() { return new SynchedEntityData(values); }
	}
}
