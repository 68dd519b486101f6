// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.resource;
import com.google.gson.*;
import com.mojang.logging.LogUtils;
import com.mojang.serialization.*;
import java.io.*;
import java.net.*;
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
import org.slf4j.Logger;
// Reads the data files under data/<namespace>/ on the classpath (directories or jars).
public final class DataPackLoader {
	private static final Logger LOGGER = LogUtils.getLogger();
	private DataPackLoader() {}
	// Returns id -> JSON for data/<namespace>/<dir>/<path>.json, id being <namespace>:<path>.
	static Map<ResourceLocation, JsonObject> list(String dir) {
		Map<ResourceLocation, JsonObject> found = new TreeMap<>();
		try {
			for (URL url : Collections.list(DataPackLoader.class.getClassLoader().getResources("data"))) {
				Path data = path(url.toURI());
				try (Stream<Path> namespaces = Files.list(data)) {
					for (Path namespace : namespaces.toList()) {
						Path base = namespace.resolve(dir);
						if (!Files.isDirectory(base)) {
							continue;
						}
						try (Stream<Path> files = Files.walk(base)) {
							for (Path file : files.filter(file -> file.toString().endsWith(".json")).toList()) {
								String path = base.relativize(file).toString().replace('\\', '/');
								ResourceLocation id = ResourceLocation.fromNamespaceAndPath(namespace.getFileName().toString().replace("/", ""),
										path.substring(0, path.length() - ".json".length()));
								found.put(id, JsonParser.parseString(Files.readString(file)).getAsJsonObject());
							}
						}
					}
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (URISyntaxException e) {
			throw new IllegalStateException(e);
		}
		return found;
	}
	private static Path path(URI uri) throws IOException {
		if (!"jar".equals(uri.getScheme())) {
			return Path.of(uri);
		}
		FileSystem fileSystem;
		try {
			fileSystem = FileSystems.getFileSystem(uri);
		} catch (FileSystemNotFoundException e) {
			fileSystem = FileSystems.newFileSystem(uri, Map.of());
		}
		return fileSystem.provider().getPath(uri);
	}
	static boolean conditionsMet(JsonObject json) {
		JsonElement conditions = json.get("neoforge:conditions");
		if (conditions == null) {
			return true;
		}
		for (JsonElement element : conditions.getAsJsonArray()) {
			JsonObject condition = element.getAsJsonObject();
			MapCodec<? extends ICondition> codec = NeoForgeRegistries.CONDITION_SERIALIZERS.get(ResourceLocation.parse(condition.get("type").getAsString()));
			if (codec == null) {
				LOGGER.warn("Unknown condition type {}", condition.get("type"));
				return false;
			}
			if (!codec.codec().parse(JsonOps.INSTANCE, condition).getOrThrow().test(ICondition.IContext.EMPTY)) {
				return false;
			}
		}
		return true;
	}
	// Binds the tags, and fills the server's recipes and loot tables.
	public static void load(MinecraftServer server) {
		for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
			bindTags(registry);
		}
		List<RecipeHolder<?>> recipes = new ArrayList<>();
		list("recipe").forEach((id, json) -> {
			if (conditionsMet(json)) {
				RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.get(ResourceLocation.parse(json.get("type").getAsString()));
				if (serializer == null) {
					LOGGER.warn("Skipping recipe {} of unknown type {}", id, json.get("type"));
				} else {
					recipes.add(new RecipeHolder<>(id, serializer.codec().codec().parse(JsonOps.INSTANCE, json).getOrThrow()));
				}
			}
		});
		server.getRecipeManager().replaceRecipes(recipes);
		Map<ResourceLocation, LootTable> lootTables = new LinkedHashMap<>();
		list("loot_table").forEach((id, json) -> {
			if (conditionsMet(json)) {
				lootTables.put(id, LootTable.fromJson(json));
			}
		});
		server.reloadableRegistries().setLootTables(lootTables);
	}
	private static <T> void bindTags(Registry<T> registry) {
		Map<ResourceLocation, JsonObject> files = list("tags/" + registry.key().location().getPath());
		Map<TagKey<T>, List<Holder<T>>> tags = new HashMap<>();
		for (ResourceLocation id : files.keySet()) {
			Set<Holder<T>> values = new LinkedHashSet<>();
			resolveTag(registry, files, id, values, new LinkedHashSet<>());
			tags.put(TagKey.create(registry.key(), id), List.copyOf(values));
		}
		if (!tags.isEmpty()) {
			registry.bindTags(tags);
		}
	}
	private static <T> void resolveTag(Registry<T> registry, Map<ResourceLocation, JsonObject> files, ResourceLocation id,
			Set<Holder<T>> values, Set<ResourceLocation> visiting) {
		JsonObject json = files.get(id);
		if (json == null || !visiting.add(id)) {
			return;
		}
		for (JsonElement element : json.getAsJsonArray("values")) {
			String entry = element.isJsonObject() ? element.getAsJsonObject().get("id").getAsString() : element.getAsString();
			if (entry.startsWith("#")) {
				resolveTag(registry, files, ResourceLocation.parse(entry.substring(1)), values, visiting);
			} else {
				registry.getHolder(ResourceLocation.parse(entry)).ifPresentOrElse(values::add,
						() -> LOGGER.warn("Tag {} names unknown entry {}", id, entry));
			}
		}
	}
	public static List<BiomeModifier> loadBiomeModifiers() {
		List<BiomeModifier> modifiers = new ArrayList<>();
		list("neoforge/biome_modifier").forEach((id, json) -> {
			if (conditionsMet(json)) {
				modifiers.add(NeoForgeRegistries.BIOME_MODIFIER_SERIALIZERS.get(ResourceLocation.parse(json.get("type").getAsString()))
						.codec().parse(JsonOps.INSTANCE, json).getOrThrow());
			}
		});
		return modifiers;
	}
}
