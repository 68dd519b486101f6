/*
 * Lays out the engineering table's deconstruction view: the item and paper go in, up to six
 * component stacks and a possible blueprint come out. The blueprint chance and the number of lost
 * components are worked out from the current world when the view is shown.
 */
package ixvorio.cyberware.client.integration.jei;

import ixvorio.cyberware.common.block.entity.EngineeringTableBlockEntity;
import ixvorio.cyberware.common.item.BlueprintItem;
import ixvorio.cyberware.common.registry.CyberwareBlocks;
import ixvorio.cyberware.common.registry.CyberwareTags;

import java.util.List;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.widgets.IRecipeExtrasBuilder;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.category.AbstractRecipeCategory;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Difficulty;
import net.minecraft.world.item.crafting.Ingredient;

public class DeconstructionCategory extends AbstractRecipeCategory<DeconstructableItem> {
    public DeconstructionCategory(IGuiHelper guiHelper) {
        // The background is 133 by 36 pixels (8 * 16 + 5 by 2 * 16 + 4).
        super(CyberwareJeiPlugin.DECONSTRUCTION,
                Component.translatable("jei.cyberware.deconstruction"),
                guiHelper.createDrawableItemLike(CyberwareBlocks.ENGINEERING_TABLE.get()),
                8 * 16 + 5, 2 * 16 + 4);
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, DeconstructableItem recipe, IFocusGroup focuses) {
        var toDestroy = recipe.stack();
        builder.addInputSlot(1, 1)
                .setStandardSlotBackground()
                .addItemStack(toDestroy);
        builder.addInputSlot(1, 19)
                .setStandardSlotBackground()
                .addIngredients(Ingredient.of(CyberwareTags.PAPER))
                .addRichTooltipCallback((view, tooltip) -> {
                    tooltip.add(Component.translatable("jei.cyberware.paper"));
                });
        var components = recipe.components();
        // Six output slots in a 3x2 grid starting at x = 55. For example, i = 4 gives column 1,
        // row 1, so the slot sits at (73, 19). Components past the sixth are not shown, and unused
        // slots stay empty.
        for (int i = 0; i < 6; i++) {
            int x = i % 3;
            int y = i / 3;
            var slot = builder.addOutputSlot(1 + 3 * 18 + x * 18, 1 + y * 18)
                    .setStandardSlotBackground();
            if (i < components.size()) {
                slot.addItemStack(components.get(i));
            }
        }
        // The blueprint slot sits at (115, 10), to the right of the component grid.
        builder.addOutputSlot(3 + 6 * 18 + 4, 1 + 9)
                .setStandardSlotBackground()
                .addItemStack(BlueprintItem.createBlueprint(recipe.item()))
                .addRichTooltipCallback((view, tooltip) -> {
                    // Worked out each time the tooltip is drawn, using the current level, which
                    // may be null.
                    float chance = EngineeringTableBlockEntity.getBlueprintChance(CyberwareJeiPlugin.level(), toDestroy);
                    tooltip.add(Component.translatable("cyberware.gui.destroy_chance", CyberwareJeiPlugin.percent(chance)));
                });
    }

    @Override
    public void createRecipeExtras(IRecipeExtrasBuilder builder, DeconstructableItem recipe, IFocusGroup focuses) {
        var level = CyberwareJeiPlugin.level();
        // Falls back to NORMAL difficulty when no world is loaded.
        int lost = EngineeringTableBlockEntity.getComponentsLost(level == null ? Difficulty.NORMAL : level.getDifficulty());
        // The arrow sits at x = 24, between the input column and the component grid.
        builder.addRecipeArrowWidget()
                .setPosition(6 + 18, 1 + 9)
                .setTooltip(List.of(
                        Component.translatable("jei.cyberware.components_lost", lost),
                        Component.translatable("jei.cyberware.components_lost.damaged")
                ));
    }

    @Override
    public ResourceLocation getRegistryName(DeconstructableItem recipe) {
        return recipe.id("deconstruction/");
    }
}
