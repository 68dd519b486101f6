/*
 * Shows the blueprint crafting recipe inside JEI's vanilla crafting grid as a shapeless pair: a
 * blank blueprint plus any deconstructable item gives a blueprint of that item. The item list
 * comes from DeconstructableItem.all(), and each item is mapped to its blueprint in the same
 * order. The item input is focus-linked to the output so both cycle in step, and its tooltip says
 * it is not consumed.
 */
package ixvorio.cyberware.client.integration.jei;

import ixvorio.cyberware.common.item.BlueprintItem;
import ixvorio.cyberware.common.recipe.BlueprintCraftingRecipe;
import ixvorio.cyberware.common.registry.CyberwareItems;

import java.util.List;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.ingredient.ICraftingGridHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.category.extensions.vanilla.crafting.ICraftingCategoryExtension;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;

public class BlueprintCraftingExtension implements ICraftingCategoryExtension<BlueprintCraftingRecipe> {
    @Override
    public void setRecipe(RecipeHolder<BlueprintCraftingRecipe> recipe, IRecipeLayoutBuilder builder, ICraftingGridHelper craftingGridHelper, IFocusGroup focuses) {
        var items = DeconstructableItem.all().stream()
                .map(DeconstructableItem::stack)
                .toList();
        // Built from the same list in the same order, so index i here is the blueprint of
        // items[i], which the focus link below depends on.
        var blueprintItems = items.stream()
                .map(stack -> BlueprintItem.createBlueprint(stack.getItem()))
                .toList();

        // The first inner list fills grid cell 0 with the blank blueprint and the second fills
        // cell 1 with the cycling items, in a grid 2 wide and 1 high.
        var inputs = craftingGridHelper.createAndSetInputs(builder,
                List.of(List.of(new ItemStack(CyberwareItems.BLUEPRINT.get())), items),
                2, 1);

        // Maps list position 1 in a 2x1 grid to its slot index, so the tooltip goes on the item
        // slot and not on the blank blueprint.
        var item = inputs.get(craftingGridHelper.getCraftingIndex(1, 2, 1));
        item.addRichTooltipCallback((view, tooltip) -> {
            tooltip.add(CyberwareJeiPlugin.notConsumed());
        });

        var output = craftingGridHelper.createAndSetOutputs(builder, blueprintItems);

        // Link the item input to its blueprint output.
        builder.createFocusLink(item, output);
        builder.setShapeless();
    }
}
