// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.common.world;
import java.util.*;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.MobSpawnSettings;
public class MobSpawnSettingsBuilder extends MobSpawnSettings.Builder {
	public List<MobSpawnSettings.SpawnerData> getSpawner(MobCategory category) {
		return spawners.computeIfAbsent(category, key -> new ArrayList<>());
	}
}
