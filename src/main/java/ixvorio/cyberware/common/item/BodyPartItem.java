package ixvorio.cyberware.common.item;

import ixvorio.cyberware.api.item.SidedLimb;

import javax.annotation.Nullable;

import net.minecraft.world.item.ItemStack;

/** A natural body part: essential to its region, and sided for arms and legs. */
public class BodyPartItem extends CyberwareItem implements SidedLimb {
    @Nullable
    private final Side side;

    public BodyPartItem(Properties properties, Settings settings, @Nullable Side side) {
        super(properties, settings);
        this.side = side;
    }

    @Override
    @Nullable
    public Side getSide(ItemStack stack) {
        return side;
    }

    @Override
    public boolean isEssential(ItemStack stack) {
        return true;
    }
}
