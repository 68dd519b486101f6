// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.resource;
import com.google.gson.*;
import com.mojang.serialization.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.neoforge.common.conditions.ICondition;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
public final class DataPackLoader {
	public static void load(MinecraftServer server) {
		for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
			bindTags(registry);
		}
		List<RecipeHolder<?>> recipes = new ArrayList<>();
		// One recipe that fails to parse throws and aborts the whole load, unlike Minecraft, which
		// logs and skips it.
		list("recipe").forEach((id, json) -> recipes.add(new RecipeHolder<>(id, decode(BuiltInRegistries.RECIPE_SERIALIZER, json, RecipeSerializer::codec))));
		server.getRecipeManager().replaceRecipes(recipes);
		Map<ResourceLocation, LootTable> lootTables = new LinkedHashMap<>();
		list("loot_table").forEach((id, json) -> lootTables.put(id, LootTable.fromJson(json)));
		server.reloadableRegistries().setLootTables(lootTables);
	}
	public static List<BiomeModifier> loadBiomeModifiers() {
		return list("neoforge/biome_modifier").values().stream().<BiomeModifier>map(json -> decode(NeoForgeRegistries.BIOME_MODIFIER_SERIALIZERS, json, c -> c)).toList();
	}
	private static <S, T> T decode(Registry<S> serializers, JsonObject json, java.util.function.Function<S, MapCodec<? extends T>> codec) {
		return codec.apply(serializers.get(ResourceLocation.parse(json.get("type").getAsString()))).codec().parse(JsonOps.INSTANCE, json).getOrThrow();
	}
	private static <T> void bindTags(Registry<T> registry) {
		Map<ResourceLocation, JsonObject> files = list("tags/" + registry.key().location().getPath());
		Map<TagKey<T>, List<Holder<T>>> tags = new HashMap<>();
		for (ResourceLocation id : files.keySet()) {
			Set<Holder<T>> values = new LinkedHashSet<>();
			resolveTag(registry, files, id, values);
			tags.put(TagKey.create(registry.key(), id), List.copyOf(values));
		}
		if (!tags.isEmpty()) {
			registry.bindTags(tags);
		}
	}
	private static <T> void resolveTag(Registry<T> registry, Map<ResourceLocation, JsonObject> files, ResourceLocation id, Set<Holder<T>> values) {
		for (JsonElement element : files.get(id).getAsJsonArray("values")) {
			String entry = element.isJsonObject() ? element.getAsJsonObject().get("id").getAsString() : element.getAsString();
			if (entry.startsWith("#")) {
				resolveTag(registry, files, ResourceLocation.parse(entry.substring(1)), values);
			} else {
				// A missing entry is skipped whatever its required flag, whereas Minecraft fails a
				// tag with a missing required entry.
				registry.getHolder(ResourceLocation.parse(entry)).ifPresent(values::add);
			}
		}
	}
	private static Map<ResourceLocation, JsonObject> list(String dir) {
		Map<ResourceLocation, JsonObject> found = new TreeMap<>();
		try {
			for (var url : Collections.list(DataPackLoader.class.getClassLoader().getResources("data"))) {
				try (Stream<Path> namespaces = Files.list(Path.of(url.toURI()))) {
					for (Path namespace : namespaces.toList()) {
						Path base = namespace.resolve(dir);
						if (Files.isDirectory(base)) {
							try (Stream<Path> files = Files.walk(base)) {
								for (Path file : files.filter(file -> file.toString().endsWith(".json")).toList()) {
									String path = base.relativize(file).toString().replace('\\', '/');
									JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
									if (conditionsMet(json)) {
										found.put(ResourceLocation.fromNamespaceAndPath(namespace.getFileName().toString(), path.substring(0, path.length() - 5)), json);
									}
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return found;
	}
	private static boolean conditionsMet(JsonObject json) {
		if (json.has("neoforge:conditions")) {
			for (JsonElement condition : json.getAsJsonArray("neoforge:conditions")) {
				if (!DataPackLoader.<MapCodec<? extends ICondition>, ICondition>decode(NeoForgeRegistries.CONDITION_SERIALIZERS, condition.getAsJsonObject(), c -> c).test(ICondition.IContext.EMPTY)) {
					return false;
				}
			}
		}
		return true;
	}
}
