/*
 * Applies the leg upgrades that need a cyberleg. After each player tick, updateModifier is handed
 * the jump boost and the fall damage upgrade, each with a flat amount on its attribute.
 */
package ixvorio.cyberware.common.item;

import ixvorio.cyberware.common.registry.CyberwareItems;

import java.util.List;

import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class LegUpgradeItem extends CyberwareItem {
    public LegUpgradeItem(Properties properties, Settings settings, Kind kind) {
        super(properties, settings);
    }

    @Override
    public List<List<Item>> getRequirements(ItemStack stack) {
        // One requirement group with both cyberlegs.
        return List.of(List.of(CyberwareItems.CYBERLEG_LEFT.get(), CyberwareItems.CYBERLEG_RIGHT.get()));
    }

    /** The fall damage upgrade takes 6 more blocks of fall unhurt. */
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        // A flat 0.2 is added on top of the player's base jump strength.
        updateModifier(event.getEntity(), Attributes.JUMP_STRENGTH, CyberwareItems.JUMP_BOOST, 0.2, AttributeModifier.Operation.ADD_VALUE);
        // ADD_VALUE raises the safe fall distance from the base of 3 blocks to 9.
        updateModifier(event.getEntity(), Attributes.SAFE_FALL_DISTANCE, CyberwareItems.FALL_DAMAGE_UPGRADE, 6, AttributeModifier.Operation.ADD_VALUE);
    }

    public enum Kind {
        JUMP_BOOST,
        FALL_DAMAGE
    }
}
