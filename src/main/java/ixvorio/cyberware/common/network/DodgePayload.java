/*
 * Server-to-client message naming an entity by id. ClientPayloadHandler plays a dodge for that
 * entity on the client's main thread.
 */
package ixvorio.cyberware.common.network;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.client.ClientPayloadHandler;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Server -> Client payload for a dodge by an entity.
 */
public record DodgePayload(int entityId) implements CustomPacketPayload {
    public static final Type<DodgePayload> TYPE = new Type<>(CyberwareAPI.id("dodge"));

    /**
     * Only the entity id is sent, as a variable-length int.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, DodgePayload> STREAM_CODEC = StreamCodec.composite(
        ByteBufCodecs.VAR_INT, DodgePayload::entityId,
        DodgePayload::new
    );

    @Override
    public Type<DodgePayload> type() {
        return TYPE;
    }

    /**
     * Queued to the main thread before the client handler runs.
     */
    public static void handle(DodgePayload payload, IPayloadContext context) {
        context.enqueueWork(() -> ClientPayloadHandler.handleDodge(payload));
    }
}
