package ixvorio.cyberware.api.item;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.common.registry.CyberwareDataComponents;

import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/// The behaviour of a cyberware item, or of a vanilla item linked through
/// `CyberwareAPI.linkCyberware`. Returned by `CyberwareAPI.getCyberware(stack)`.
public interface Cyberware {
    BodyRegion getBodyRegion(ItemStack stack);

    default int installedStackSize(ItemStack stack) {
        return 1;
    }

    /// Essence (tolerance) this stack costs when installed at its count; negative raises tolerance.
    default int getEssenceCost(ItemStack stack) {
        return 0;
    }

    default CyberwareAPI.Quality getQuality(ItemStack stack) {
        return stack.has(CyberwareDataComponents.SCAVENGED.get()) ? CyberwareAPI.QUALITY_SCAVENGED : CyberwareAPI.QUALITY_MANUFACTURED;
    }

    default ItemStack withQuality(ItemStack stack, CyberwareAPI.Quality quality) {
        if (quality == CyberwareAPI.QUALITY_SCAVENGED) {
            stack.set(CyberwareDataComponents.SCAVENGED.get(), true);
        } else {
            stack.remove(CyberwareDataComponents.SCAVENGED.get());
        }
        return stack;
    }

    /// Essential parts keep their region working (natural parts, cybereyes, cyberheart, cyberlimbs).
    default boolean isEssential(ItemStack stack) {
        return false;
    }

    /// True when `other` may not be installed together with this stack.
    default boolean isIncompatible(ItemStack stack, ItemStack other) {
        return false;
    }

    /// Each entry is a group of items of which one must be installed for this stack.
    default List<List<Item>> getRequirements(ItemStack stack) {
        return List.of();
    }

    default int getCapacity(ItemStack stack) {
        return 0;
    }

    /// Listed in the radial menu and bindable to a hotkey.
    default boolean hasActiveAbility(ItemStack stack) {
        return false;
    }

    default void useActiveAbility(Entity entity, ItemStack stack) {}
}
