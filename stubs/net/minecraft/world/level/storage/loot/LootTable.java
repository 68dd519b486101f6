// Stand-in for Minecraft, not its code.
package net.minecraft.world.level.storage.loot;
import com.google.gson.*;
import java.util.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.*;
// The part of the loot-table format read here: pools with rolls, item and empty entries with weights,
// the set_count function and the random_chance condition. Other functions and conditions are ignored.
public class LootTable {
	public static final LootTable EMPTY = new LootTable(List.of());
	private final List<Pool> pools;
	private LootTable(List<Pool> pools) {
		this.pools = pools;
	}
	public static LootTable fromJson(JsonObject json) {
		List<Pool> pools = new ArrayList<>();
		if (json.has("pools")) {
			for (JsonElement poolJson : json.getAsJsonArray("pools")) {
				JsonObject pool = poolJson.getAsJsonObject();
				List<Entry> entries = new ArrayList<>();
				for (JsonElement entryJson : pool.getAsJsonArray("entries")) {
					JsonObject entry = entryJson.getAsJsonObject();
					Item item = entry.has("name") ? BuiltInRegistries.ITEM.get(ResourceLocation.parse(entry.get("name").getAsString())) : null;
					Range count = new Range(1, 1);
					if (entry.has("functions")) {
						for (JsonElement function : entry.getAsJsonArray("functions")) {
							if (function.getAsJsonObject().get("function").getAsString().endsWith("set_count")) {
								count = Range.of(function.getAsJsonObject().get("count"));
							}
						}
					}
					int weight = entry.has("weight") ? entry.get("weight").getAsInt() : 1;
					entries.add(new Entry(entry.get("type").getAsString().endsWith("item") ? item : null, weight, count, chance(entry)));
				}
				pools.add(new Pool(pool.has("rolls") ? Range.of(pool.get("rolls")) : new Range(1, 1), entries, chance(pool)));
			}
		}
		return new LootTable(pools);
	}
	private static float chance(JsonObject json) {
		float chance = 1;
		if (json.has("conditions")) {
			for (JsonElement condition : json.getAsJsonArray("conditions")) {
				JsonObject object = condition.getAsJsonObject();
				if (object.get("condition").getAsString().endsWith("random_chance")) {
					chance *= object.get("chance").getAsFloat();
				}
			}
		}
		return chance;
	}
	public List<ItemStack> getRandomItems(LootParams params) {
		return getRandomItems(params.getLevel().getRandom());
	}
	public List<ItemStack> getRandomItems(LootParams params, long seed) {
		return getRandomItems(RandomSource.create(seed));
	}
	private List<ItemStack> getRandomItems(RandomSource random) {
		List<ItemStack> items = new ArrayList<>();
		for (Pool pool : pools) {
			if (random.nextFloat() >= pool.chance) {
				continue;
			}
			for (int roll = pool.rolls.roll(random); roll > 0; roll--) {
				List<Entry> entries = pool.entries.stream().filter(entry -> random.nextFloat() < entry.chance).toList();
				int total = entries.stream().mapToInt(Entry::weight).sum();
				if (total <= 0) {
					continue;
				}
				int pick = random.nextInt(total);
				for (Entry entry : entries) {
					pick -= entry.weight;
					if (pick < 0) {
						int count = entry.count.roll(random);
						if (entry.item != null && entry.item != Items.AIR && count > 0) {
							items.add(new ItemStack(entry.item, count));
						}
						break;
					}
				}
			}
		}
		return items;
	}
	private record Pool(Range rolls, List<Entry> entries, float chance) {
	}
	private record Entry(Item item, int weight, Range count, float chance) {
	}
	private record Range(int min, int max) {
		static Range of(JsonElement json) {
			if (json.isJsonPrimitive()) {
				int value = Math.round(json.getAsFloat());
				return new Range(value, value);
			}
			JsonObject object = json.getAsJsonObject();
			return new Range((int) Math.floor(object.get("min").getAsFloat()), (int) Math.floor(object.get("max").getAsFloat()));
		}
		int roll(RandomSource random) {
			return max <= min ? min : min + random.nextInt(max - min + 1);
		}
	}
}
