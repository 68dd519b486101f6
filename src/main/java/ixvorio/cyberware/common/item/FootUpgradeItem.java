/*
 * Applies foot upgrades that sit on a cyberleg, all from the player tick that runs after the
 * game's own update. The aqua and wheels bonuses go through updateModifier each tick, on water
 * movement efficiency and movement speed. The spurs act only on the server, and only while the
 * player rides a living mount. They then refresh a speed effect on that mount once a second.
 */
package ixvorio.cyberware.common.item;

import ixvorio.cyberware.common.registry.CyberwareItems;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class FootUpgradeItem extends CyberwareItem {
    public FootUpgradeItem(Properties properties, Settings settings, Kind kind) {
        super(properties, settings);
    }

    @Override
    public List<List<Item>> getRequirements(ItemStack stack) {
        // A single requirement group that holds both cyberlegs, left and right.
        return List.of(List.of(CyberwareItems.CYBERLEG_LEFT.get(), CyberwareItems.CYBERLEG_RIGHT.get()));
    }

    /** Aqua feet swim faster, wheels roll 25% faster, spurs speed up the ridden mount. */
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        // ADD_VALUE adds 0.5 straight onto water movement efficiency, so a value of 0 becomes 0.5.
        updateModifier(player, Attributes.WATER_MOVEMENT_EFFICIENCY, CyberwareItems.AQUA, 0.5, AttributeModifier.Operation.ADD_VALUE);
        // ADD_MULTIPLIED_BASE adds base × 0.25, so a base speed of 0.1 gains 0.025.
        updateModifier(player, Attributes.MOVEMENT_SPEED, CyberwareItems.WHEELS, 0.25, AttributeModifier.Operation.ADD_MULTIPLIED_BASE);
        // Every 20 ticks is once a second at 20 ticks per second. The instanceof check skips
        // vehicles that are not living, such as boats and minecarts.
        if (!player.level().isClientSide() && player.tickCount % 20 == 0 && player.getVehicle() instanceof LivingEntity mount
                && isInstalled(player, CyberwareItems.SPURS)) {
            // The 40-tick duration is twice the 20-tick refresh, so the effect never lapses
            // between refreshes. Amplifier 1 is Speed II.
            mount.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 40, 1));
        }
    }

    public enum Kind {
        SPURS,
        AQUA,
        WHEELS
    }
}
