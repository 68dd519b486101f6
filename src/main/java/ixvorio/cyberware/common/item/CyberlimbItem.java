package ixvorio.cyberware.common.item;

import ixvorio.cyberware.api.item.SidedLimb;
import ixvorio.cyberware.common.network.CyberlegFallPayload;
import ixvorio.cyberware.common.registry.CyberwareItems;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingFallEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/** An arm or leg that replaces the natural limb of its side and works only while it has power. */
public class CyberlimbItem extends CyberwareItem implements SidedLimb {
    private final Side side;

    public CyberlimbItem(Properties properties, Settings settings, Side side) {
        super(properties, settings);
        this.side = side;
    }

    @Override
    public Side getSide(ItemStack stack) {
        return side;
    }

    @Override
    public boolean isEssential(ItemStack stack) {
        return true;
    }

    /** An arm without power disables its hand (see EssentialsMissingHandler); a leg without power slows the player. */
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        unpowered(player, CyberwareItems.CYBERARM_LEFT, 1);
        unpowered(player, CyberwareItems.CYBERARM_RIGHT, 1);
        if (unpowered(player, CyberwareItems.CYBERLEG_LEFT, 1) | unpowered(player, CyberwareItems.CYBERLEG_RIGHT, 1)) {
            player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 40, 1, false, false));
        }
    }

    /** A fall past the safe distance clangs on cyberlegs: the clients change the hurt sound. */
    @SubscribeEvent
    public static void onFall(LivingFallEvent event) {
        LivingEntity entity = event.getEntity();
        if (!entity.level().isClientSide() && event.getDistance() > entity.getAttributeValue(Attributes.SAFE_FALL_DISTANCE)
                && (isInstalled(entity, CyberwareItems.CYBERLEG_LEFT) || isInstalled(entity, CyberwareItems.CYBERLEG_RIGHT))) {
            PacketDistributor.sendToPlayersTrackingEntityAndSelf(entity, new CyberlegFallPayload(entity.getId()));
        }
    }
}
