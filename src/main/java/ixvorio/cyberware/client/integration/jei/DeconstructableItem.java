/*
 * Pairs an item with the component stacks it breaks into, taken from Deconstruction's preview map.
 * It serves as the recipe object for both the deconstruction and the scanning categories.
 */
package ixvorio.cyberware.client.integration.jei;

import ixvorio.cyberware.common.recipe.Deconstruction;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Represents any item that can be deconstructed or scanned.
 */
public record DeconstructableItem(Item item, List<ItemStack> components) {
    /**
     * Lists all deconstructable items, sorted by the item ID.
     */
    public static List<DeconstructableItem> all() {
        // Sorts by the item's numeric registry id, not by its key text, so the order follows item
        // registration.
        return Deconstruction.getPreviews()
                .entrySet()
                .stream()
                .map(entry -> new DeconstructableItem(entry.getKey(), entry.getValue()))
                .sorted(Comparator.comparingInt(entry -> BuiltInRegistries.ITEM.getId(entry.item)))
                .toList();
    }

    public ItemStack stack() {
        // Builds a new single-item stack on each call.
        return new ItemStack(item);
    }

    public ResourceLocation id(String prefix) {
        // With prefix "scanning/" an item key "ns:path" becomes "ns:scanning/path", which keeps
        // names distinct between categories.
        return BuiltInRegistries.ITEM.getKey(item).withPrefix(prefix);
    }
}
