package ixvorio.cyberware.api.item;

import javax.annotation.Nullable;

import net.minecraft.world.item.ItemStack;

/// Cyberware that belongs to one side of the body (arms and legs).
public interface SidedLimb {
    @Nullable
    Side getSide(ItemStack stack);

    enum Side {
        LEFT,
        RIGHT
    }
}
