// Stand-in for Minecraft, not its code.
package net.minecraft.server;
import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.world.level.storage.loot.LootTable;
public class ReloadableServerRegistries {
	public static class Holder {
		private final Map<ResourceLocation, LootTable> lootTables = new LinkedHashMap<>();
		public void setLootTables(Map<ResourceLocation, LootTable> tables) {
			lootTables.clear();
			lootTables.putAll(tables);
		}
		public LootTable getLootTable(ResourceKey<LootTable> key) { return lootTables.getOrDefault(key.location(), LootTable.EMPTY); }
		public Collection<ResourceLocation> getKeys(ResourceKey<? extends Registry<?>> registry) {
			// Only the loot table registry has keys here, and any other registry gives an empty
			// list, unlike Minecraft.
			return registry.equals(Registries.LOOT_TABLE) ? List.copyOf(lootTables.keySet()) : List.of();
		}
	}
}
