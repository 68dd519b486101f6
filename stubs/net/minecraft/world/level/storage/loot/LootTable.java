// Stand-in for Minecraft, not its code.
package net.minecraft.world.level.storage.loot;
import com.google.gson.*;
import java.util.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.*;
public class LootTable {
	public static final LootTable EMPTY = new LootTable(List.of());
	private final List<JsonObject> pools;
	private LootTable(List<JsonObject> pools) { this.pools = pools; }
	public static LootTable fromJson(JsonObject json) {
		List<JsonObject> pools = new ArrayList<>();
		if (json.has("pools")) json.getAsJsonArray("pools").forEach(pool -> pools.add(pool.getAsJsonObject()));
		return new LootTable(pools);
	}
	public List<ItemStack> getRandomItems(LootParams params) { return roll(params.getLevel().getRandom()); }
	public List<ItemStack> getRandomItems(LootParams params, long seed) { return roll(RandomSource.create(seed)); }
	/**
	 * Only rolls, weights, chance conditions and set_count are read here, unlike Minecraft, which
	 * applies every condition and function type.
	 */
	private List<ItemStack> roll(RandomSource random) {
		List<ItemStack> items = new ArrayList<>();
		for (JsonObject pool : pools) {
			for (int roll = number(pool.get("rolls"), random); roll > 0; roll--) {
				List<JsonObject> entries = new ArrayList<>();
				for (JsonElement e : pool.getAsJsonArray("entries")) if (passes(e.getAsJsonObject(), random)) entries.add(e.getAsJsonObject());
				int pick = random.nextInt(Math.max(1, entries.stream().mapToInt(LootTable::weight).sum()));
				for (JsonObject entry : entries) {
					if ((pick -= weight(entry)) >= 0) continue;
					if (entry.has("name")) {
						int count = 1;
						if (entry.has("functions")) for (JsonElement f : entry.getAsJsonArray("functions")) {
							if (f.getAsJsonObject().get("function").getAsString().endsWith("set_count")) count = number(f.getAsJsonObject().get("count"), random);
						}
						Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(entry.get("name").getAsString()));
						if (item != null && count > 0) items.add(new ItemStack(item, count));
					}
					break;
				}
			}
		}
		return items;
	}
	private static int weight(JsonObject entry) { return entry.has("weight") ? entry.get("weight").getAsInt() : 1; }
	private static boolean passes(JsonObject entry, RandomSource random) {
		if (entry.has("conditions")) for (JsonElement c : entry.getAsJsonArray("conditions")) {
			if (c.getAsJsonObject().has("chance") && random.nextFloat() >= c.getAsJsonObject().get("chance").getAsFloat()) return false;
		}
		return true;
	}
	private static int number(JsonElement json, RandomSource random) {
		if (json == null) return 1;
		if (json.isJsonPrimitive()) return Math.round(json.getAsFloat());
		int min = json.getAsJsonObject().get("min").getAsInt();
		return min + random.nextInt(json.getAsJsonObject().get("max").getAsInt() - min + 1);
	}
}
