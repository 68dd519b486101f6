/*
 * Runs heart upgrades from three player events. On a server-side death, the defibrillator spends
 * 1000 stored power to cancel the death and leave half health. Before each tick, the coupler's
 * generation goes through generate. After each tick, two healers restore health on fixed
 * intervals, on the server only. A revival, or a tick that raised health, sends a particle payload
 * to the player and to everyone tracking them.
 */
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

public class HeartUpgradeItem extends CyberwareItem {
    public HeartUpgradeItem(Properties properties, Settings settings, Kind kind) {
        super(properties, settings);
    }

    /** The internal defibrillator saves its player from death while the stored power holds a shock of 1000. */
    @SubscribeEvent
    public static void onDeath(LivingDeathEvent event) {
        // Health changes and packet sending are done on the server side only.
        if (event.getEntity() instanceof Player player && !player.level().isClientSide()) {
            CyberwareUserData data = CyberwareAPI.getUserData(player);
            ItemStack defibrillator = data.getCyberware(CyberwareItems.INTERNAL_DEFIBRILLATOR);
            // When usePower reports false, for example because too little power is stored, the
            // death goes ahead unchanged.
            if (!defibrillator.isEmpty() && data.usePower(defibrillator, 1000)) {
                // Cancelling the death event keeps the player alive. Health is then set to half
                // the maximum, so 20 max gives 10.
                event.setCanceled(true);
                player.setHealth(player.getMaxHealth() / 2);
                sendParticles(player, ParticlePayload.DEFIBRILLATOR);
            }
        }
    }

    /** The cardiovascular coupler makes power from the heartbeat. */
    @SubscribeEvent
    public static void onPlayerTickPre(PlayerTickEvent.Pre event) {
        // 2 is the rate handed to generate each tick, before the game's tick update.
        generate(event.getEntity(), CyberwareItems.CARDIOVASCULAR_COUPLER, 2);
    }

    /** The platelet dispatcher heals 1 every 2 seconds while hurt, the stem cell synthesizer 4 every 5 seconds at half health. */
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        // Health is read before any healing, so both interval checks below use the same starting
        // value, and the check at the end can tell whether anything healed.
        float health = player.getHealth(), max = player.getMaxHealth();
        if (player.level().isClientSide() || !player.isAlive()) {
            return;
        }
        // Every 40 ticks (2 seconds), only while below max: 15/20 becomes 16/20.
        if (player.tickCount % 40 == 0 && health < max && isInstalled(player, CyberwareItems.PLATELET_DISPATCHER)) {
            player.heal(1);
        }
        // Every 100 ticks (5 seconds), at or below half. On a tick that is a multiple of 200, both
        // can fire: 9/20 becomes 10, then 14, because this test still sees 9.
        if (player.tickCount % 100 == 0 && health <= max / 2 && isInstalled(player, CyberwareItems.STEM_CELL_SYNTHESIZER)) {
            player.heal(4);
        }
        // Compares against the health read before healing, so one HEAL payload goes out even when
        // both healers fired.
        if (player.getHealth() > health) {
            sendParticles(player, ParticlePayload.HEAL);
        }
    }

    private static void sendParticles(Player player, int effect) {
        // The Y is raised by 1 so the particles appear around the body rather than at the feet.
        // Coordinates are narrowed to float for the payload.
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
