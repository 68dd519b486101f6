/*
 * Recipe type that builds a chosen target item from counted ingredients taken from any slots, plus
 * helpers for looking recipes up. The target must be the same item as the result, so matches only
 * checks whether the offered items can pay for it. getMissing and consume take items in the same
 * greedy slot order, so for an input that matches, consume removes exactly what getMissing
 * counted. The map codec and the stream codec cover the same two fields, one for data loading and
 * one for network sync.
 */
package ixvorio.cyberware.common.recipe;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import ixvorio.cyberware.common.registry.CyberwareRecipes;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.HolderLookup;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.crafting.SizedIngredient;

public record EngineeringRecipe(ItemStack result, List<SizedIngredient> ingredients) implements Recipe<EngineeringRecipe.Input> {

    public static final MapCodec<EngineeringRecipe> CODEC = RecordCodecBuilder.mapCodec(
            instance -> instance.group(
                    ItemStack.STRICT_CODEC.fieldOf("result").forGetter(EngineeringRecipe::result),
                    SizedIngredient.FLAT_CODEC.listOf(1, 6).fieldOf("ingredients").forGetter(EngineeringRecipe::ingredients)
            ).apply(instance, EngineeringRecipe::new)
    );

    public static final StreamCodec<RegistryFriendlyByteBuf, EngineeringRecipe> STREAM_CODEC = StreamCodec.composite(
            ItemStack.STREAM_CODEC, EngineeringRecipe::result,
            SizedIngredient.STREAM_CODEC.apply(ByteBufCodecs.list()), EngineeringRecipe::ingredients,
            EngineeringRecipe::new
    );

    /**
     * target is the item the player wants, and items are the offered stacks. Only items can be
     * reached through getItem and size.
     */
    public record Input(ItemStack target, List<ItemStack> items) implements RecipeInput {

        @Override
        public ItemStack getItem(int index) {
            return items.get(index);
        }

        @Override
        public int size() {
            return items.size();
        }

    }

    public static Optional<RecipeHolder<EngineeringRecipe>> find(Level level, ItemStack target, List<ItemStack> items) {
        // An empty target never matches, so the recipe manager is not queried at all.
        if (target.isEmpty()) {
            return Optional.empty();
        }
        return level.getRecipeManager().getRecipeFor(CyberwareRecipes.ENGINEERING_TYPE.get(), new Input(target, items), level);
    }

    public static Optional<EngineeringRecipe> findFor(RecipeManager recipes, ItemStack target) {
        if (target.isEmpty()) {
            return Optional.empty();
        }

        return recipes.getAllRecipesFor(CyberwareRecipes.ENGINEERING_TYPE.get()).stream()
                .map(RecipeHolder::value)
                .filter(recipe -> ItemStack.isSameItem(recipe.result(), target))
                .findFirst();
    }

    /**
     * How many more units of each ingredient are required for this recipe.
     */
    public int[] getMissing(List<ItemStack> items) {
        int[] missing = new int[ingredients.size()];
        // left tracks what each slot still offers, so a stack already counted for one ingredient
        // is not counted again for the next.
        int[] left = items.stream().mapToInt(ItemStack::getCount).toArray();
        for (int index = 0; index < ingredients.size(); index++) {
            SizedIngredient ingredient = ingredients.get(index);
            int count = ingredient.count();
            // Slots are taken greedily in order. For example, if ingredient A needs 3 and B needs
            // 2, and both accept one slot holding 4, then A takes 3, B takes the last 1, and
            // missing is 0 for A and 1 for B.
            for (int slot = 0; slot < items.size() && count > 0; slot++) {
                ItemStack item = items.get(slot);
                if (!item.isEmpty() && ingredient.ingredient().test(item)) {
                    int taken = Math.min(count, left[slot]);
                    count -= taken;
                    left[slot] -= taken;
                }
            }
            missing[index] = Math.max(0, count);
        }
        return missing;
    }

    /**
     * Consumes this recipe's ingredients from the input list (assumes {@link #matches} already passed).
     */
    public List<ItemStack> consume(List<ItemStack> items) {
        List<ItemStack> remaining = new ArrayList<>();
        for (ItemStack item : items) {
            // Stacks are copied first, so the caller's list and stacks are left as they were.
            remaining.add(item.copy());
        }

        for (SizedIngredient ingredient : ingredients) {
            int missing = ingredient.count();
            for (int index = 0; index < remaining.size() && missing > 0; index++) {
                ItemStack item = remaining.get(index);
                if (!item.isEmpty() && ingredient.ingredient().test(item)) {
                    int toSubtract = Math.min(missing, item.getCount());
                    missing -= toSubtract;
                    item.shrink(toSubtract);
                    if (item.isEmpty()) {
                        // A stack that has been used up is replaced by the shared EMPTY stack.
                        remaining.set(index, ItemStack.EMPTY);
                    }
                }
            }
        }

        return remaining;
    }

    @Override
    public boolean matches(Input input, Level level) {
        // Components of the target are ignored; only the item has to agree with the result.
        if (!ItemStack.isSameItem(input.target(), result)) {
            return false;
        }

        for (int missing : getMissing(input.items())) {
            if (missing > 0) {
                return false;
            }
        }

        return true;
    }

    @Override
    public ItemStack assemble(Input input, HolderLookup.Provider registries) {
        // A copy is returned, so changes to the crafted stack do not reach the recipe's stored
        // result.
        return result.copy();
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        // Grid size plays no part, because the input is a free list of stacks rather than a
        // crafting grid.
        return true;
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider registries) {
        // Unlike assemble, this returns the stored stack itself.
        return result;
    }

    @Override
    public boolean isSpecial() {
        // Marking the recipe as special keeps it out of the vanilla recipe book.
        return true;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return CyberwareRecipes.ENGINEERING.get();
    }

    @Override
    public RecipeType<?> getType() {
        return CyberwareRecipes.ENGINEERING_TYPE.get();
    }

    /**
     * Exposes the two codecs above so they can be registered as this recipe's serializer.
     */
    public static class Serializer implements RecipeSerializer<EngineeringRecipe> {

        @Override
        public MapCodec<EngineeringRecipe> codec() {
            return EngineeringRecipe.CODEC;
        }

        @Override
        public StreamCodec<RegistryFriendlyByteBuf, EngineeringRecipe> streamCodec() {
            return EngineeringRecipe.STREAM_CODEC;
        }

    }

}
