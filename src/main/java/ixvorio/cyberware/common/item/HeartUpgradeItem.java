package ixvorio.cyberware.common.item;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.api.CyberwareUserData;
import ixvorio.cyberware.common.network.ParticlePayload;
import ixvorio.cyberware.common.registry.CyberwareItems;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * An upgrade of the heart. The internal defibrillator saves its player from death when the stored power holds a
 * shock; the platelet dispatcher heals small wounds, the stem cell synthesizer heals a badly hurt body; the
 * cardiovascular coupler makes power from the heartbeat.
 */
public class HeartUpgradeItem extends CyberwareItem {
    public static final int DEFIBRILLATOR_POWER = 1000;
    public static final int COUPLER_POWER = 2;

    public HeartUpgradeItem(Properties properties, Settings settings, Kind kind) {
        super(properties, settings);
    }

    @SubscribeEvent
    public static void onDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof Player player) || player.level().isClientSide()) {
            return;
        }
        CyberwareUserData data = CyberwareAPI.getUserData(player);
        ItemStack defibrillator = data.getCyberware(CyberwareItems.INTERNAL_DEFIBRILLATOR.get());
        if (!defibrillator.isEmpty() && data.usePower(defibrillator, DEFIBRILLATOR_POWER)) {
            event.setCanceled(true);
            player.setHealth(player.getMaxHealth() / 2);
            sendParticles(player, ParticlePayload.DEFIBRILLATOR);
        }
    }

    @SubscribeEvent
    public static void onPlayerTickPre(PlayerTickEvent.Pre event) {
        Player player = event.getEntity();
        CyberwareUserData data = CyberwareAPI.getUserData(player);
        if (!player.level().isClientSide() && data.isCyberwareInstalled(CyberwareItems.CARDIOVASCULAR_COUPLER.get())) {
            data.addPower(COUPLER_POWER);
        }
    }

    /** Platelets heal 1 every 2 seconds while hurt; stem cells heal 4 every 5 seconds at half health or less. */
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        CyberwareUserData data = CyberwareAPI.getUserData(player);
        if (player.level().isClientSide() || !player.isAlive()) {
            return;
        }
        float health = player.getHealth();
        if (player.tickCount % 40 == 0 && health < player.getMaxHealth()
                && data.isCyberwareInstalled(CyberwareItems.PLATELET_DISPATCHER.get())) {
            player.heal(1);
        }
        if (player.tickCount % 100 == 0 && health <= player.getMaxHealth() / 2
                && data.isCyberwareInstalled(CyberwareItems.STEM_CELL_SYNTHESIZER.get())) {
            player.heal(4);
        }
        if (player.getHealth() > health) {
            sendParticles(player, ParticlePayload.HEAL);
        }
    }

    private static void sendParticles(Player player, int effect) {
        PacketDistributor.sendToPlayersTrackingEntityAndSelf(player,
                new ParticlePayload(effect, (float) player.getX(), (float) player.getY() + 1, (float) player.getZ()));
    }

    public enum Kind {
        INTERNAL_DEFIBRILLATOR,
        PLATELET_DISPATCHER,
        STEM_CELL_SYNTHESIZER,
        CARDIOVASCULAR_COUPLER
    }
}
