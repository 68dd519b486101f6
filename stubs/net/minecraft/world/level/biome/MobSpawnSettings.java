// Stand-in for Minecraft, not its code.
package net.minecraft.world.level.biome;
import java.util.*;
import net.minecraft.world.entity.*;
public class MobSpawnSettings {
	public static class SpawnerData {
		public final EntityType<?> type;
		/**
		 * Weight and counts are discarded; Minecraft keeps them.
		 */
		public SpawnerData(EntityType<?> type, int weight, int minCount, int maxCount) { this.type = type; }
	}
	public static class Builder {
		protected final Map<MobCategory, List<SpawnerData>> spawners = new EnumMap<>(MobCategory.class);
		public Builder addSpawn(MobCategory category, SpawnerData data) {
			spawners.computeIfAbsent(category, key -> new ArrayList<>()).add(data);
			return this;
		}
	}
}
