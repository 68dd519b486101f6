// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.registries;
import com.mojang.serialization.MapCodec;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.conditions.ICondition;
import net.neoforged.neoforge.common.world.BiomeModifier;
public final class NeoForgeRegistries {
	public static final Registry<AttachmentType<?>> ATTACHMENT_TYPES = add(Keys.ATTACHMENT_TYPES);
	public static final Registry<MapCodec<? extends ICondition>> CONDITION_SERIALIZERS = add(Keys.CONDITION_CODECS);
	public static final Registry<MapCodec<? extends BiomeModifier>> BIOME_MODIFIER_SERIALIZERS = add(Keys.BIOME_MODIFIER_SERIALIZERS);
	private static <T> Registry<T> add(ResourceKey<Registry<T>> key) {
		Registry<T> registry = new Registry<>(key);
		Registry.registerForHolder(BuiltInRegistries.REGISTRY, key.location(), registry);
		return registry;
	}
	public static final class Keys {
		public static final ResourceKey<Registry<AttachmentType<?>>> ATTACHMENT_TYPES = key("attachment_types");
		public static final ResourceKey<Registry<MapCodec<? extends ICondition>>> CONDITION_CODECS = key("condition_codecs");
		public static final ResourceKey<Registry<MapCodec<? extends BiomeModifier>>> BIOME_MODIFIER_SERIALIZERS = key("biome_modifier_serializers");
		private static <T> ResourceKey<Registry<T>> key(String name) {
			return ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("neoforge", name));
		}
	}
}
