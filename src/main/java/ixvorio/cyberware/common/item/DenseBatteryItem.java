/*
 * A battery cyberware with a fixed capacity of 80000, which does not scale with stack count.
 */
package ixvorio.cyberware.common.item;

import net.minecraft.world.item.ItemStack;

public class DenseBatteryItem extends CyberwareItem {
    public static final int CAPACITY = 80000;

    public DenseBatteryItem(Properties properties, Settings settings) {
        super(properties, settings);
    }

    @Override
    public int getCapacity(ItemStack stack) {
        return CAPACITY;
    }
}
