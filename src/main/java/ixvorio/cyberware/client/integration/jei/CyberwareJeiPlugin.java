/*
 * Registers the mod's JEI integration: three categories (engineering, deconstruction, scanning),
 * the blueprint crafting extension, subtype rules, catalysts and a click area on the scanner
 * screen. Engineering recipes are read from the client world's recipe manager. Deconstruction and
 * scanning both use the DeconstructableItem list as their recipes. It also holds small helpers the
 * categories share: the current level, percent formatting and the "not consumed" tooltip line.
 */
package ixvorio.cyberware.client.integration.jei;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.client.gui.ScannerScreen;
import ixvorio.cyberware.common.item.BlueprintItem;
import ixvorio.cyberware.common.recipe.BlueprintCraftingRecipe;
import ixvorio.cyberware.common.recipe.EngineeringRecipe;
import ixvorio.cyberware.common.registry.CyberwareItems;
import ixvorio.cyberware.common.registry.CyberwareRecipes;

import javax.annotation.Nullable;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.ingredients.subtypes.ISubtypeInterpreter;
import mezz.jei.api.ingredients.subtypes.UidContext;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.registration.ISubtypeRegistration;
import mezz.jei.api.registration.IVanillaCategoryExtensionRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.Level;

@JeiPlugin
public class CyberwareJeiPlugin implements IModPlugin {
    /**
     * Engineering entries are recipe holders, while deconstruction and scanning treat each
     * DeconstructableItem itself as one recipe.
     */
    public static final RecipeType<RecipeHolder<EngineeringRecipe>> ENGINEERING = RecipeType.createRecipeHolderType(CyberwareAPI.id("engineering"));
    public static final RecipeType<DeconstructableItem> DECONSTRUCTION = RecipeType.create("cyberware", "deconstruction", DeconstructableItem.class);
    public static final RecipeType<DeconstructableItem> SCANNING = RecipeType.create("cyberware", "scanning", DeconstructableItem.class);

    @Override
    public ResourceLocation getPluginUid() {
        return CyberwareAPI.id("jei");
    }

    @Override
    public void registerItemSubtypes(ISubtypeRegistration registration) {
        // Blueprints are told apart by the item they hold, so a blueprint of each item shows as
        // its own entry.
        registration.registerSubtypeInterpreter(CyberwareItems.BLUEPRINT.get(), new ISubtypeInterpreter<>() {
            @Override
            public @Nullable Object getSubtypeData(ItemStack ingredient, UidContext context) {
                var contained = BlueprintItem.getBlueprintItem(ingredient);
                // A blank blueprint returns null, so all blank blueprints merge into a single
                // entry.
                return contained.isEmpty() ? null : contained.getItem();
            }

            @Deprecated
            @Override
            public String getLegacyStringSubtypeInfo(ItemStack ingredient, UidContext context) {
                var contained = BlueprintItem.getBlueprintItem(ingredient);
                // The legacy form uses the held item's registry key, or an empty string for a
                // blank blueprint.
                return contained.isEmpty() ? "" : BuiltInRegistries.ITEM.getKey(contained.getItem()).toString();
            }
        });

        // Trench coats are told apart by dye colour, and undyed coats share one entry.
        registration.registerSubtypeInterpreter(CyberwareItems.TRENCH_COAT.get(), new ISubtypeInterpreter<>() {
            @Override
            public @Nullable Object getSubtypeData(ItemStack ingredient, UidContext context) {
                var color = ingredient.get(DataComponents.DYED_COLOR);
                return color == null ? null : color.rgb();
            }

            @Deprecated
            @Override
            public String getLegacyStringSubtypeInfo(ItemStack ingredient, UidContext context) {
                var color = ingredient.get(DataComponents.DYED_COLOR);
                // Hex of the RGB value, e.g. 0xFF0000 gives "ff0000".
                return color == null ? "" : Integer.toHexString(color.rgb());
            }
        });
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        var guiHelper = registration.getJeiHelpers().getGuiHelper();
        registration.addRecipeCategories(
                new EngineeringCategory(guiHelper),
                new DeconstructionCategory(guiHelper),
                new ScanningCategory(guiHelper)
        );
    }

    @Override
    public void registerVanillaCategoryExtensions(IVanillaCategoryExtensionRegistration registration) {
        registration.getCraftingCategory().addExtension(BlueprintCraftingRecipe.class, new BlueprintCraftingExtension());
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // When no world is loaded, no engineering recipes are registered, while deconstruction and
        // scanning entries are still added.
        var level = level();
        if (level != null) {
            registration.addRecipes(ENGINEERING, level.getRecipeManager().getAllRecipesFor(CyberwareRecipes.ENGINEERING_TYPE.get()));
        }

        var items = DeconstructableItem.all();
        registration.addRecipes(DECONSTRUCTION, items);
        // The same list backs both categories, so they show the same items in the same order.
        registration.addRecipes(SCANNING, items);
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        registration.addRecipeCatalysts(ENGINEERING, CyberwareItems.ENGINEERING_TABLE.get());
        registration.addRecipeCatalysts(DECONSTRUCTION, CyberwareItems.ENGINEERING_TABLE.get());
        registration.addRecipeCatalysts(SCANNING, CyberwareItems.SCANNER.get());
    }

    @Override
    public void registerGuiHandlers(IGuiHandlerRegistration registration) {
        // The click area starts at (5, 32) and is 162 pixels wide (16 * 9 + 18) and 9 high.
        // Clicking it opens the scanning category.
        registration.addRecipeClickArea(ScannerScreen.class, 5, 32, 16 * 9 + 18, 9, SCANNING);
    }

    @Nullable
    static Level level() {
        // Null when no world is loaded, so callers must handle that or pick a default.
        return Minecraft.getInstance().level;
    }

    /**
     * Formats a percent value with two decimal places.
     */
    static String percent(float chance) {
        // The input is already in percent units: 12.345f becomes 1234.5, rounds to 1235 and gives
        // "12.35%", and 50 gives "50.0%".
        return Math.round(chance * 100f) / 100f + "%";
    }

    static Component notConsumed() {
        // Shared tooltip line for inputs that a recipe leaves in place.
        return Component.translatable("jei.cyberware.not_consumed");
    }
}
