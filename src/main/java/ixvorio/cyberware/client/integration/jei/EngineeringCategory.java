/*
 * Lays out one engineering recipe: up to six ingredient slots and a blueprint of the result go in,
 * and the result comes out. The blueprint is shown as an input that is not consumed.
 */
package ixvorio.cyberware.client.integration.jei;

import ixvorio.cyberware.common.item.BlueprintItem;
import ixvorio.cyberware.common.recipe.EngineeringRecipe;
import ixvorio.cyberware.common.registry.CyberwareBlocks;

import java.util.List;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.widgets.IRecipeExtrasBuilder;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.category.AbstractRecipeCategory;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.crafting.RecipeHolder;

public class EngineeringCategory extends AbstractRecipeCategory<RecipeHolder<EngineeringRecipe>> {
    public EngineeringCategory(IGuiHelper guiHelper) {
        super(CyberwareJeiPlugin.ENGINEERING,
                Component.translatable("jei.cyberware.engineering"),
                guiHelper.createDrawableItemLike(CyberwareBlocks.ENGINEERING_TABLE.get()),
                8 * 16 + 5, 2 * 16 + 4);
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, RecipeHolder<EngineeringRecipe> holder, IFocusGroup focuses) {
        var recipe = holder.value();
        var ingredients = recipe.ingredients();
        // A 3x2 grid of six input slots from (1, 1). Each slot cycles through every stack its
        // ingredient accepts. Ingredients past the sixth are not shown, and unused slots stay
        // empty.
        for (int i = 0; i < 6; i++) {
            int x = i % 3;
            int y = i / 3;
            var slot = builder.addInputSlot(1 + x * 18, 1 + y * 18)
                    .setStandardSlotBackground();
            if (i < ingredients.size()) {
                slot.addItemStacks(List.of(ingredients.get(i).getItems()));
            }
        }
        // The blueprint slot sits at (61, 10) (3 + 54 + 4), between the grid and the output.
        builder.addInputSlot(3 + 3 * 18 + 4, 1 + 9)
                .setStandardSlotBackground()
                .addItemStack(BlueprintItem.createBlueprint(recipe.result().getItem()))
                .addRichTooltipCallback((view, tooltip) -> tooltip.add(CyberwareJeiPlugin.notConsumed()));
        // The output slot at (115, 10) shows the recipe result with its count.
        builder.addOutputSlot(3 + 6 * 18 + 4, 1 + 9)
                .setStandardSlotBackground()
                .addItemStack(recipe.result());
    }

    @Override
    public void createRecipeExtras(IRecipeExtrasBuilder builder, RecipeHolder<EngineeringRecipe> holder, IFocusGroup focuses) {
        // The arrow sits at x = 84, to the right of the blueprint slot.
        builder.addRecipeArrowWidget()
                .setPosition(8 + 4 * 18 + 4, 1 + 9);
    }
}
