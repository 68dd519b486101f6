/*
 * Gives the side of a limb stack; null means the stack has no side.
 */
package ixvorio.cyberware.api.item;

import javax.annotation.Nullable;

import net.minecraft.world.item.ItemStack;

public interface SidedLimb {
    @Nullable
    Side getSide(ItemStack stack);

    enum Side {
        LEFT,
        RIGHT
    }
}
