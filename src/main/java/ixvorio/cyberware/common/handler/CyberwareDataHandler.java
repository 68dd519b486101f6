/*
 * Keeps players' cyberware data in step between server and clients, and across death and respawn.
 * Login, respawn and dimension change push a player's own data to them and to everyone tracking
 * them. Login also sends the synced config first. When tracking starts, the tracker receives the
 * target's data. On clone the data is copied by an NBT round trip unless the old player died with
 * the keep rule off. The post-tick handler switches the rejection effect on or off every
 * REJECTION_CHECK_INTERVAL ticks and sends data whenever it has changed.
 */
package ixvorio.cyberware.common.handler;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.api.CyberwareUserData;
import ixvorio.cyberware.common.CyberwareConfig;
import ixvorio.cyberware.common.network.CyberwareSyncPayload;
import ixvorio.cyberware.common.network.SyncConfigPayload;
import ixvorio.cyberware.common.registry.CyberwareAttributes;
import ixvorio.cyberware.common.registry.CyberwareEffects;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/** Keeps players' cyberware data: death and respawn, syncing to clients, and rejection. */
public final class CyberwareDataHandler {
    public static final int REJECTION_CHECK_INTERVAL = 20;

    /**
     * Null until registerGameRules runs, and onClone reads it, so registration has to come first.
     */
    public static GameRules.Key<GameRules.BooleanValue> KEEP_CYBERWARE;

    private CyberwareDataHandler() {}

    public static void registerGameRules() {
        KEEP_CYBERWARE = GameRules.register("cyberware_keepCyberware", GameRules.Category.PLAYER, GameRules.BooleanValue.create(false));
    }

    /** Sends the entity's data to itself (if a player) and to the players tracking it. */
    public static void sync(LivingEntity entity) {
        CyberwareUserData data = CyberwareAPI.getUserData(entity);
        if (data != null && !entity.level().isClientSide()) {
            // Clears the changed flag before sending, so the tick handler does not send the same
            // change again.
            data.pollChanged();
            PacketDistributor.sendToPlayersTrackingEntityAndSelf(entity,
                    new CyberwareSyncPayload(entity.getId(), data.serializeNBT(entity.registryAccess())));
        }
    }

    @SubscribeEvent
    public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            PacketDistributor.sendToPlayer(player, new SyncConfigPayload(CyberwareConfig.Synced.fromConfig()));
            sync(player);
        }
    }

    @SubscribeEvent
    public static void onRespawn(PlayerEvent.PlayerRespawnEvent event) {
        sync(event.getEntity());
    }

    @SubscribeEvent
    public static void onChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        sync(event.getEntity());
    }

    @SubscribeEvent
    public static void onStartTracking(PlayerEvent.StartTracking event) {
        // Sends only to the new tracker, not to the tracked entity or anyone else.
        CyberwareUserData data = CyberwareAPI.getUserData(event.getTarget());
        if (data != null && event.getEntity() instanceof ServerPlayer player) {
            PacketDistributor.sendToPlayer(player,
                    new CyberwareSyncPayload(event.getTarget().getId(), data.serializeNBT(player.registryAccess())));
        }
    }

    /** The new player keeps the cyberware unless it died while the game rule was off. */
    @SubscribeEvent
    public static void onClone(PlayerEvent.Clone event) {
        Player original = event.getOriginal();
        Player player = event.getEntity();
        // A clone that is not a death always copies the data. After a death, the data is copied
        // only while the keep rule is on; otherwise the new player keeps its own fresh data.
        if (!event.isWasDeath() || player.level().getGameRules().getBoolean(KEEP_CYBERWARE)) {
            CyberwareUserData data = CyberwareAPI.getUserData(player);
            data.deserializeNBT(player.registryAccess(), CyberwareAPI.getUserData(original).serializeNBT(player.registryAccess()));
        }
    }

    /** Syncs changed data, and keeps rejection on exactly while the essence is over the tolerance and no neuropozyne acts. */
    @SubscribeEvent
    public static void onPlayerTickPost(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        if (player.level().isClientSide()) {
            return;
        }
        CyberwareUserData data = CyberwareAPI.getUserData(player);
        // Checked once every 20 ticks rather than on every tick.
        if (player.tickCount % REJECTION_CHECK_INTERVAL == 0) {
            // Creative players and players under neuropozyne never reject, whatever their essence.
            boolean rejecting = data.getEssence() > player.getAttributeValue(CyberwareAttributes.TOLERANCE)
                    && !player.hasEffect(CyberwareEffects.NEUROPOZYNE) && !player.isCreative();
            if (!rejecting) {
                player.removeEffect(CyberwareEffects.REJECTION);
            } else if (!player.hasEffect(CyberwareEffects.REJECTION)) {
                // Added only when absent. The effect lasts 24000 ticks at amplifier 0, is not
                // ambient, shows no particles and shows its icon. The checks every 20 ticks remove
                // it as soon as the cause ends.
                player.addEffect(new MobEffectInstance(CyberwareEffects.REJECTION, 24000, 0, false, false, true));
            }
        }
        // Sends on any change. Players with a capacity above 0 are also resent every 20 ticks even
        // when nothing was flagged as changed.
        if (data.pollChanged() || (player.tickCount % 20 == 0 && data.getCapacity() > 0)) {
            sync(player);
        }
    }
}
