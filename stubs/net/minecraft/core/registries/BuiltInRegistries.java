// Stand-in for Minecraft, not its code.
package net.minecraft.core.registries;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.*;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;
public final class BuiltInRegistries {
	public static final Registry<Registry<?>> REGISTRY = new Registry<>(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("root")));
	/**
	 * Plain registries that give null for unknown ids; Minecraft's item and block registries fall
	 * back to air.
	 */
	public static final Registry<Item> ITEM = add(Registries.ITEM);
	public static final Registry<Block> BLOCK = add(Registries.BLOCK);
	public static final Registry<EntityType<?>> ENTITY_TYPE = add(Registries.ENTITY_TYPE);
	public static final Registry<MobEffect> MOB_EFFECT = add(Registries.MOB_EFFECT);
	public static final Registry<Attribute> ATTRIBUTE = add(Registries.ATTRIBUTE);
	public static final Registry<MenuType<?>> MENU = add(Registries.MENU);
	public static final Registry<RecipeSerializer<?>> RECIPE_SERIALIZER = add(Registries.RECIPE_SERIALIZER);
	public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = add(Registries.DATA_COMPONENT_TYPE);
	static {
		// These five are reachable only through REGISTRY; Minecraft exposes each as a field.
		add(Registries.BLOCK_ENTITY_TYPE);
		add(Registries.RECIPE_TYPE);
		add(Registries.CREATIVE_MODE_TAB);
		add(Registries.ARMOR_MATERIAL);
		add(Registries.FLUID);
		java.util.Objects.hash(Items.AIR, RecipeSerializer.SHAPED_RECIPE);
	}
	private static <T> Registry<T> add(ResourceKey<Registry<T>> key) {
		Registry<T> registry = new Registry<>(key);
		Registry.registerForHolder(REGISTRY, key.location(), registry);
		return registry;
	}
}
