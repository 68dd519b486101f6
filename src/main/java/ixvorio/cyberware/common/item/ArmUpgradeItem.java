/*
 * Defines the bow string retractor, which requires a cyberarm. While it is installed, any entity
 * drawing a bow has one extra tick taken off the remaining use duration every tick.
 */
package ixvorio.cyberware.common.item;

import ixvorio.cyberware.common.registry.CyberwareItems;

import java.util.List;

import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;

/** The bow string retractor: a cyberarm draws a bow twice as fast. */
public class ArmUpgradeItem extends CyberwareItem {
    public ArmUpgradeItem(Properties properties, Settings settings) {
        super(properties, settings);
    }

    @Override
    public List<List<Item>> getRequirements(ItemStack stack) {
        return List.of(List.of(CyberwareItems.CYBERARM_LEFT.get(), CyberwareItems.CYBERARM_RIGHT.get()));
    }

    @SubscribeEvent
    public static void onUseItemTick(LivingEntityUseItemEvent.Tick event) {
        if (event.getItem().getItem() instanceof BowItem && isInstalled(event.getEntity(), CyberwareItems.BOW_STRING_RETRACTOR)) {
            // The game already counts the remaining duration down once per tick. Taking off one
            // more makes the draw progress two ticks per tick, so a full draw takes half the real
            // time.
            event.setDuration(event.getDuration() - 1);
        }
    }
}
