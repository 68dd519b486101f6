/*
 * Holds the lower-organ upgrades. The battery kind gives power capacity. Before each tick, the
 * metabolic generator turns food into power. After each tick, the liver filter clears three
 * effects on the server. When an incoming hit would leave the player at half health or less, the
 * adrenaline pump grants speed and strength.
 */
package ixvorio.cyberware.common.item;

import ixvorio.cyberware.common.registry.CyberwareItems;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class LowerOrgansUpgradeItem extends CyberwareItem {
    /**
     * Read only by getCapacity, to pick out the battery.
     */
    private final Kind kind;

    public LowerOrgansUpgradeItem(Properties properties, Settings settings, Kind kind) {
        super(properties, settings);
        this.kind = kind;
    }

    @Override
    public int getCapacity(ItemStack stack) {
        // Capacity grows with stack count: 2 batteries hold 40000. Every other kind holds 0.
        return kind == Kind.BATTERY ? 20000 * stack.getCount() : 0;
    }

    /** The metabolic generator turns food into power while the food level is above 6 (where sprinting stops). */
    @SubscribeEvent
    public static void onPlayerTickPre(PlayerTickEvent.Pre event) {
        Player player = event.getEntity();
        // Rate 5 applies only above food level 6, otherwise 0. The value generate returns is
        // multiplied by 0.001 as exhaustion. A return of 5 adds 0.005 per tick, which reaches the
        // 4.0 that costs one saturation or food point after 800 ticks.
        player.causeFoodExhaustion(generate(player, CyberwareItems.METABOLIC_GENERATOR, player.getFoodData().getFoodLevel() > 6 ? 5 : 0) * 0.001F);
    }

    /** The liver filter clears poison, hunger and nausea. */
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        // Effect removal is done on the server only.
        if (!player.level().isClientSide() && isInstalled(player, CyberwareItems.LIVER_FILTER)) {
            // Runs every tick, so these effects are stripped as soon as they are applied.
            List.of(MobEffects.POISON, MobEffects.HUNGER, MobEffects.CONFUSION).forEach(player::removeEffect);
        }
    }

    /** The adrenaline pump gives 10 seconds of speed and strength when a hit leaves the player at half health or less. */
    @SubscribeEvent
    public static void onIncomingDamage(LivingIncomingDamageEvent event) {
        // The existing strength check keeps every further hit from restarting the boost while it
        // runs. The test uses the event's amount: at 14/20, a hit of 5 leaves 9, which is at or
        // below 10, so the boost triggers.
        if (event.getEntity() instanceof Player player && !player.hasEffect(MobEffects.DAMAGE_BOOST)
                && player.getHealth() - event.getAmount() <= player.getMaxHealth() / 2 && isInstalled(player, CyberwareItems.ADRENALINE_PUMP)) {
            // 200 ticks is 10 seconds. Speed amplifier 1 is Speed II, and strength amplifier 0 is
            // Strength I.
            player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 200, 1));
            player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 200, 0));
        }
    }

    public enum Kind {
        LIVER_FILTER,
        METABOLIC_GENERATOR,
        BATTERY,
        ADRENALINE_PUMP
    }
}
