package ixvorio.cyberware.common.item;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.common.registry.CyberwareItems;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * An upgrade of the skin. Solar skin makes power under the open sky by day; subdermal spikes hurt whoever strikes
 * the player in melee. Synthetic skin (the normal look of cyberlimbs) acts in the client code, and the
 * immunosuppressant through its negative essence.
 */
public class SkinUpgradeItem extends CyberwareItem {
    public static final int SOLAR_POWER = 10;
    public static final float SPIKE_DAMAGE = 2.0F;

    public SkinUpgradeItem(Properties properties, Settings settings, Kind kind) {
        super(properties, settings);
    }

    @SubscribeEvent
    public static void onPlayerTickPre(PlayerTickEvent.Pre event) {
        Player player = event.getEntity();
        Level level = player.level();
        if (!level.isClientSide() && level.isDay() && level.canSeeSky(player.blockPosition())
                && CyberwareAPI.getUserData(player).isCyberwareInstalled(CyberwareItems.SOLARSKIN.get())) {
            CyberwareAPI.getUserData(player).addPower(SOLAR_POWER);
        }
    }

    @SubscribeEvent
    public static void onIncomingDamage(LivingIncomingDamageEvent event) {
        DamageSource source = event.getSource();
        if (event.getEntity() instanceof Player player && source.getDirectEntity() instanceof LivingEntity attacker
                && attacker != player && !source.is(DamageTypes.THORNS)
                && CyberwareAPI.getUserData(player).isCyberwareInstalled(CyberwareItems.SUBDERMAL_SPIKES.get())) {
            attacker.hurt(player.damageSources().thorns(player), SPIKE_DAMAGE);
        }
    }

    public enum Kind {
        SOLARSKIN,
        SUBDERMAL_SPIKES,
        SYNTHETIC_SKIN,
        IMMUNOSUPPRESSANT
    }
}
