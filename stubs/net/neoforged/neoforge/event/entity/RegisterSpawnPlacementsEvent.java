// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.event.entity;
import java.util.Map;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.Event;
public class RegisterSpawnPlacementsEvent extends Event {
	private final Map<EntityType<?>, SpawnPlacements.SpawnPredicate<?>> predicates;
	public RegisterSpawnPlacementsEvent(Map<EntityType<?>, SpawnPlacements.SpawnPredicate<?>> predicates) { this.predicates = predicates; }
	/**
	 * Keeps only the predicate; NeoForge also stores the placement and heightmap.
	 */
	public <T extends Entity> void register(EntityType<T> type, SpawnPlacementType placement, Heightmap.Types heightmap,
			SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
		predicates.put(type, predicate);
	}
	public enum Operation { REPLACE }
}
