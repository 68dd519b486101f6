/*
 * Registers every custom network payload with NeoForge under one protocol version. It pairs each
 * payload type with its stream codec and handler. Client-bound payloads are registered with
 * playToClient and server-bound payloads with playToServer. A payload type that is not registered
 * here cannot be sent or received.
 */
package ixvorio.cyberware.common.network;

import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * Central registry for all network payloads.
 */
public final class CyberwareNetwork {
    /**
     * Both sides must register with the same version string for their payloads to be accepted.
     */
    private static final String VERSION = "1";

    private CyberwareNetwork() {}

    public static void register(RegisterPayloadHandlersEvent event) {
        // All registrations below share this registrar, and so share its version.
        PayloadRegistrar registrar = event.registrar(VERSION);

        // === Client-bound payloads ===
        registrar.playToClient(
            CyberwareSyncPayload.TYPE,
            CyberwareSyncPayload.STREAM_CODEC,
            CyberwareSyncPayload::handle
        );
        // Each client-bound entry needs its TYPE, its codec and a static handle method. The
        // handler runs on the receiving client.
        registrar.playToClient(
            DodgePayload.TYPE,
            DodgePayload.STREAM_CODEC,
            DodgePayload::handle
        );
        registrar.playToClient(
            ParticlePayload.TYPE,
            ParticlePayload.STREAM_CODEC,
            ParticlePayload::handle
        );
        registrar.playToClient(
            SwitchHeldItemPayload.TYPE,
            SwitchHeldItemPayload.STREAM_CODEC,
            SwitchHeldItemPayload::handle
        );
        registrar.playToClient(
            EngineeringSmashPayload.TYPE,
            EngineeringSmashPayload.STREAM_CODEC,
            EngineeringSmashPayload::handle
        );
        registrar.playToClient(
            DeconstructionSyncPayload.TYPE,
            DeconstructionSyncPayload.STREAM_CODEC,
            DeconstructionSyncPayload::handle
        );
        registrar.playToClient(
            SyncConfigPayload.TYPE,
            SyncConfigPayload.STREAM_CODEC,
            SyncConfigPayload::handle
        );
        registrar.playToClient(
            CyberlegFallPayload.TYPE,
            CyberlegFallPayload.STREAM_CODEC,
            CyberlegFallPayload::handle
        );

        // === Server-bound payloads ===
        registrar.playToServer(
            SurgeryRemovePayload.TYPE,
            SurgeryRemovePayload.STREAM_CODEC,
            SurgeryRemovePayload::handle
        );
        // Server-bound handlers run on the server. Some pass their IPayloadContext on to
        // ServerPayloadHandler.
        registrar.playToServer(
            EngineeringDestroyPayload.TYPE,
            EngineeringDestroyPayload.STREAM_CODEC,
            EngineeringDestroyPayload::handle
        );
        registrar.playToServer(
            EngineeringSwitchPayload.TYPE,
            EngineeringSwitchPayload.STREAM_CODEC,
            EngineeringSwitchPayload::handle
        );
        registrar.playToServer(
            SyncHotkeyPayload.TYPE,
            SyncHotkeyPayload.STREAM_CODEC,
            SyncHotkeyPayload::handle
        );
        registrar.playToServer(
            TriggerActiveAbilityPayload.TYPE,
            TriggerActiveAbilityPayload.STREAM_CODEC,
            TriggerActiveAbilityPayload::handle
        );
        registrar.playToServer(
            SyncHudDataPayload.TYPE,
            SyncHudDataPayload.STREAM_CODEC,
            SyncHudDataPayload::handle
        );
        registrar.playToServer(
            OpenRadialMenuPayload.TYPE,
            OpenRadialMenuPayload.STREAM_CODEC,
            OpenRadialMenuPayload::handle
        );
        registrar.playToServer(
            HudColorPayload.TYPE,
            HudColorPayload.STREAM_CODEC,
            HudColorPayload::handle
        );
        registrar.playToServer(
            OpenFineManipulatorsPayload.TYPE,
            OpenFineManipulatorsPayload.STREAM_CODEC,
            OpenFineManipulatorsPayload::handle
        );
    }
}
