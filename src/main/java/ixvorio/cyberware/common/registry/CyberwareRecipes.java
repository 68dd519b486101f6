/*
 * Creates four deferred registers under the "cyberware" namespace, for recipe types, recipe
 * serializers, load-condition codecs and biome-modifier codecs, then fills them with one entry
 * each, except serializers, which get two. Data files refer to these entries by their registered
 * names, and the serializer or codec supplied here is the one used to read them.
 */
package ixvorio.cyberware.common.registry;

import com.mojang.serialization.MapCodec;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.common.recipe.BlueprintCraftingRecipe;
import ixvorio.cyberware.common.recipe.ConfigCondition;
import ixvorio.cyberware.common.recipe.EngineeringRecipe;
import ixvorio.cyberware.common.world.CyberZombieSpawnModifier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SimpleCraftingRecipeSerializer;
import net.neoforged.neoforge.common.conditions.ICondition;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public final class CyberwareRecipes {

    private CyberwareRecipes() {}

    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES =
            DeferredRegister.create(Registries.RECIPE_TYPE, "cyberware");

    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS =
            DeferredRegister.create(Registries.RECIPE_SERIALIZER, "cyberware");

    public static final DeferredRegister<MapCodec<? extends ICondition>> CONDITION_CODECS =
            DeferredRegister.create(NeoForgeRegistries.Keys.CONDITION_CODECS, "cyberware");

    public static final DeferredRegister<MapCodec<? extends BiomeModifier>> BIOME_MODIFIER_SERIALIZERS =
            DeferredRegister.create(NeoForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS, "cyberware");

    /**
     * SimpleCraftingRecipeSerializer builds the recipe from a crafting-book category alone, so
     * BlueprintCraftingRecipe carries no JSON ingredients and decides matches in its own code.
     */
    public static final DeferredHolder<RecipeSerializer<?>, SimpleCraftingRecipeSerializer<BlueprintCraftingRecipe>>
            BLUEPRINT_CRAFTING = RECIPE_SERIALIZERS.register("blueprint_crafting",
                    () -> new SimpleCraftingRecipeSerializer<>(BlueprintCraftingRecipe::new));

    /**
     * The type and the serializer below share the name "engineering"; they sit in separate
     * registries, so the same key does not clash.
     */
    public static final DeferredHolder<RecipeType<?>, RecipeType<EngineeringRecipe>> ENGINEERING_TYPE =
            RECIPE_TYPES.register("engineering", () -> RecipeType.simple(CyberwareAPI.id("engineering")));

    public static final DeferredHolder<RecipeSerializer<?>, EngineeringRecipe.Serializer> ENGINEERING =
            RECIPE_SERIALIZERS.register("engineering", EngineeringRecipe.Serializer::new);

    /**
     * A data file whose condition type is "cyberware:config" is decoded with
     * ConfigCondition.CODEC.
     */
    public static final DeferredHolder<MapCodec<? extends ICondition>, MapCodec<ConfigCondition>> CONFIG_CONDITION =
            CONDITION_CODECS.register("config", () -> ConfigCondition.CODEC);

    /**
     * CyberZombieSpawnModifier.codec() returns this holder's value, so the name registered here
     * stays paired with that codec for both decoding and encoding.
     */
    public static final DeferredHolder<MapCodec<? extends BiomeModifier>, MapCodec<CyberZombieSpawnModifier>> CYBER_ZOMBIE_SPAWNS =
            BIOME_MODIFIER_SERIALIZERS.register("cyberzombie_spawns", () -> CyberZombieSpawnModifier.CODEC);
}
