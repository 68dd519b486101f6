/*
 * Handles bone upgrades. Lacing and flex work through attribute modifiers recomputed every player
 * tick from their installed counts. The battery kind only adds power capacity.
 */
package ixvorio.cyberware.common.item;

import ixvorio.cyberware.common.registry.CyberwareItems;

import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class BoneUpgradeItem extends CyberwareItem {
    private final Kind kind;

    public BoneUpgradeItem(Properties properties, Settings settings, Kind kind) {
        super(properties, settings);
        this.kind = kind;
    }

    @Override
    public int getCapacity(ItemStack stack) {
        // Capacity scales with stack size, so a battery stack of 3 stores 15000. The other kinds
        // store nothing.
        return kind == Kind.BATTERY ? 5000 * stack.getCount() : 0;
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        // Adds 2 armor toughness per installed lacing.
        updateModifier(event.getEntity(), Attributes.ARMOR_TOUGHNESS, CyberwareItems.BONE_LACING, 2, AttributeModifier.Operation.ADD_VALUE);
        // ADD_MULTIPLIED_TOTAL multiplies the value by (1 + amount). One flex halves fall damage,
        // and a count of 2 would give -1.0, which multiplies the damage by 0.
        updateModifier(event.getEntity(), Attributes.FALL_DAMAGE_MULTIPLIER, CyberwareItems.BONE_FLEX, -0.5,
                AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
    }

    public enum Kind {
        LACING,
        FLEX,
        BATTERY
    }
}
