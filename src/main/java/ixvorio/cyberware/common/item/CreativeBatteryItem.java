package ixvorio.cyberware.common.item;

import net.minecraft.world.item.ItemStack;

/** A power store that never runs out: while installed, every draw succeeds and the store shows full. */
public class CreativeBatteryItem extends CyberwareItem {
    public static final int CAPACITY = 1000000;

    public CreativeBatteryItem(Properties properties, Settings settings) {
        super(properties, settings);
    }

    @Override
    public int getCapacity(ItemStack stack) {
        return CAPACITY;
    }
}
