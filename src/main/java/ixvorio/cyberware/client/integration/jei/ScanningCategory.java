/*
 * Lays out the scanner view: the scanned item (kept) and paper go in, and a blueprint of the item
 * comes out. Tooltips and the animated arrow read the scanner chance and scan time from the config
 * of the current world.
 */
package ixvorio.cyberware.client.integration.jei;

import ixvorio.cyberware.common.CyberwareConfig;
import ixvorio.cyberware.common.block.entity.ScannerBlockEntity;
import ixvorio.cyberware.common.item.BlueprintItem;
import ixvorio.cyberware.common.registry.CyberwareBlocks;
import ixvorio.cyberware.common.registry.CyberwareTags;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.ITooltipBuilder;
import mezz.jei.api.gui.widgets.IRecipeExtrasBuilder;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.category.AbstractRecipeCategory;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public class ScanningCategory extends AbstractRecipeCategory<DeconstructableItem> {
    public ScanningCategory(IGuiHelper guiHelper) {
        // The background is 73 by 36 pixels, narrower than the engineering views because there is
        // a single output.
        super(CyberwareJeiPlugin.SCANNING,
                Component.translatable("jei.cyberware.scanning"),
                guiHelper.createDrawableItemLike(CyberwareBlocks.SCANNER.get()),
                4 * 16 + 9, 2 * 16 + 4);
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, DeconstructableItem recipe, IFocusGroup focuses) {
        var toScan = recipe.stack();
        builder.addInputSlot(1, 1)
                .setStandardSlotBackground()
                .addItemStack(toScan)
                .addRichTooltipCallback((view, tooltip) -> tooltip.add(CyberwareJeiPlugin.notConsumed()));
        builder.addInputSlot(1, 1 + 18)
                .setStandardSlotBackground()
                .addIngredients(Ingredient.of(CyberwareTags.PAPER));
        // The blueprint output sits at (55, 10).
        builder.addOutputSlot(1 + 3 * 18, 1 + 9)
                .setStandardSlotBackground()
                .addItemStack(BlueprintItem.createBlueprint(recipe.item()))
                .addRichTooltipCallback((view, tooltip) -> addChance(tooltip, toScan));
    }

    /**
     * Shows the base chance from ScannerBlockEntity. Only for items that cannot take damage, and
     * only when the configured additional chance is above zero, it adds a second line with that
     * additional value and a fixed 50 percent value.
     */
    private static void addChance(ITooltipBuilder tooltip, ItemStack toScan) {
        var level = CyberwareJeiPlugin.level();
        float chance = ScannerBlockEntity.getChance(level, toScan);
        tooltip.add(Component.translatable("cyberware.gui.destroy_chance", CyberwareJeiPlugin.percent(chance)));
        var config = CyberwareConfig.get(level);
        var additional = config.scannerChanceAdditional();
        if (!toScan.isDamageableItem() && additional > 0) {
            tooltip.add(Component.translatable("jei.cyberware.chance_per_item", CyberwareJeiPlugin.percent(additional), CyberwareJeiPlugin.percent(50)));
        }
    }

    @Override
    public void createRecipeExtras(IRecipeExtrasBuilder builder, DeconstructableItem recipe, IFocusGroup focuses) {
        // Clamped to at least 1 so the arrow animation always has a duration. The tooltip splits
        // the ticks into minutes and seconds at 20 ticks per second: 1500 gives 1500 / 1200 = 1
        // minute and 300 / 20 = 15 seconds.
        int time = Math.max(1, CyberwareConfig.get(CyberwareJeiPlugin.level()).scannerTime());
        builder.addAnimatedRecipeArrowWidget(time)
                .setPosition(6 + 18, 1 + 9)
                .setTooltip(Component.translatable(
                        "jei.cyberware.scan_time",
                        time / 1200, time % 1200 / 20
                ));
    }

    @Override
    public ResourceLocation getRegistryName(DeconstructableItem recipe) {
        // Uses the "scanning/" prefix so names don't clash with deconstruction entries for the
        // same item.
        return recipe.id("scanning/");
    }
}
