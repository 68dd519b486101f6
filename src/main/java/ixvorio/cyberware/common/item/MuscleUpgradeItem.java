/*
 * Applies muscle upgrades from two events. When a server player is hurt by a living entity, wired
 * reflexes ask BrainUpgradeItem.selectBest to pick a sword, passing the attacker's id. After each
 * tick, muscle replacements feed two modifiers into updateModifier.
 */
package ixvorio.cyberware.common.item;

import ixvorio.cyberware.common.registry.CyberwareItems;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.SwordItem;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class MuscleUpgradeItem extends CyberwareItem {
    public MuscleUpgradeItem(Properties properties, Settings settings, Kind kind) {
        super(properties, settings);
    }

    /** Wired reflexes take up a sword from the hotbar when attacked; the clients turn the player to the attacker. */
    @SubscribeEvent
    public static void onIncomingDamage(LivingIncomingDamageEvent event) {
        // getEntity is the responsible entity, not the direct one, so a skeleton's arrow still
        // yields the skeleton as attacker.
        if (event.getEntity() instanceof ServerPlayer player && event.getSource().getEntity() instanceof LivingEntity attacker
                && isInstalled(player, CyberwareItems.WIRED_REFLEXES)) {
            // The scorer rates any sword 1 and everything else 0.
            BrainUpgradeItem.selectBest(player, stack -> stack.getItem() instanceof SwordItem ? 1 : 0, attacker.getId());
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        // Adds a flat 3 attack damage.
        updateModifier(event.getEntity(), Attributes.ATTACK_DAMAGE, CyberwareItems.MUSCLE_REPLACEMENTS, 3, AttributeModifier.Operation.ADD_VALUE);
        // Adds 15% of base speed: 0.1 gains 0.015.
        updateModifier(event.getEntity(), Attributes.MOVEMENT_SPEED, CyberwareItems.MUSCLE_REPLACEMENTS, 0.15,
                AttributeModifier.Operation.ADD_MULTIPLIED_BASE);
    }

    public enum Kind {
        WIRED_REFLEXES,
        MUSCLE_REPLACEMENTS
    }
}
