package ixvorio.cyberware.api.item;

import net.minecraft.world.item.ItemStack;

public interface Blueprint {
    /// The item this blueprint makes, or `ItemStack.EMPTY` for a blank one.
    ItemStack getTarget(ItemStack stack);
}
