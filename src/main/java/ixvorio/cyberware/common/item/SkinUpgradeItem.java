package ixvorio.cyberware.common.item;

import ixvorio.cyberware.common.registry.CyberwareItems;

import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/** An upgrade of the skin; synthetic skin acts in the client code, the immunosuppressant by its negative essence. */
public class SkinUpgradeItem extends CyberwareItem {
    public SkinUpgradeItem(Properties properties, Settings settings, Kind kind) {
        super(properties, settings);
    }

    /** Solar skin makes power by day under the open sky. */
    @SubscribeEvent
    public static void onPlayerTickPre(PlayerTickEvent.Pre event) {
        Player player = event.getEntity();
        generate(player, CyberwareItems.SOLARSKIN, player.level().isDay() && player.level().canSeeSky(player.blockPosition()) ? 10 : 0);
    }

    /** Subdermal spikes hurt whoever strikes the player in melee. */
    @SubscribeEvent
    public static void onIncomingDamage(LivingIncomingDamageEvent event) {
        if (event.getEntity() instanceof Player player && event.getSource().getDirectEntity() instanceof LivingEntity attacker
                && attacker != player && !event.getSource().is(DamageTypes.THORNS) && isInstalled(player, CyberwareItems.SUBDERMAL_SPIKES)) {
            attacker.hurt(player.damageSources().thorns(player), 2);
        }
    }

    public enum Kind {
        SOLARSKIN,
        SUBDERMAL_SPIKES,
        SYNTHETIC_SKIN,
        IMMUNOSUPPRESSANT
    }
}
