/*
 * Shapeless crafting recipe that turns a blank blueprint into a blueprint for the single
 * deconstructable item placed beside it, and leaves that item in the grid. Each recipe hook calls
 * findItemToCopy, which rescans the grid on every call, so matches, assemble and getRemainingItems
 * all work from the same slot.
 */
package ixvorio.cyberware.common.recipe;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.common.item.BlueprintItem;
import ixvorio.cyberware.common.registry.CyberwareItems;
import ixvorio.cyberware.common.registry.CyberwareRecipes;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

public class BlueprintCraftingRecipe extends CustomRecipe {

    public BlueprintCraftingRecipe(CraftingBookCategory category) {
        super(category);
    }

    /**
     * Returns the index of the deconstructable item in a shapeless combination of one single deconstructable item
     * plus one blank blueprint, or -1 if the requirements are not met.
     */
    private static int findItemToCopy(CraftingInput input) {
        int itemIndex = -1;
        boolean hasBlankBlueprint = false;
        for (int index = 0; index < input.size(); index++) {
            ItemStack stack = input.getItem(index);
            if (stack.isEmpty()) {
                continue;
            }

            // Blueprint items are excluded here even if they are deconstructable, so a blueprint
            // always falls to the second branch. A stack of two or more of an item fails both
            // branches and rejects the whole grid.
            if (CyberwareAPI.canDeconstruct(stack) && stack.getCount() == 1 && !stack.is(CyberwareItems.BLUEPRINT.get())) {
                if (itemIndex != -1) {
                    return -1;
                }
                itemIndex = index;
            } else if (stack.is(CyberwareItems.BLUEPRINT.get()) && BlueprintItem.isBlank(stack)) {
                if (hasBlankBlueprint) {
                    return -1;
                }
                hasBlankBlueprint = true;
            } else {
                return -1;
            }
        }

        // A grid with a blank blueprint but no item, or with an item but no blueprint, gives -1.
        return hasBlankBlueprint ? itemIndex : -1;
    }

    @Override
    public boolean matches(CraftingInput input, Level level) {
        return findItemToCopy(input) != -1;
    }

    @Override
    public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) {
        int index = findItemToCopy(input);
        if (index == -1) {
            return ItemStack.EMPTY;
        }

        return BlueprintItem.getBlueprintForItem(input.getItem(index));
    }

    @Override
    public NonNullList<ItemStack> getRemainingItems(CraftingInput input) {
        NonNullList<ItemStack> remaining = super.getRemainingItems(input);

        int index = findItemToCopy(input);
        if (index != -1) {
            // The copied item replaces the default remainder in its own slot, so the source item
            // stays in the grid after crafting. The blueprint slot keeps the default remainder.
            remaining.set(index, input.getItem(index).copy());
        }

        return remaining;
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        // Two slots is the minimum, because a match needs exactly one item and one blank
        // blueprint.
        return width * height >= 2;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return CyberwareRecipes.BLUEPRINT_CRAFTING.get();
    }

}
