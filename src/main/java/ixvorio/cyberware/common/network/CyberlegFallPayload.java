/*
 * Network message sent from server to client naming an entity by its numeric id. It is used to
 * play a cyberleg fall effect on the client. Its decoding and handling run on the client through
 * ClientPayloadHandler.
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
 * Server -> Client payload for a cyberleg fall of an entity.
 */
public record CyberlegFallPayload(int entityId) implements CustomPacketPayload {
    public static final Type<CyberlegFallPayload> TYPE = new Type<>(CyberwareAPI.id("cyberleg_fall"));

    /**
     * The entity id is the only field, written as a variable-length int.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, CyberlegFallPayload> STREAM_CODEC = StreamCodec.composite(
        ByteBufCodecs.VAR_INT, CyberlegFallPayload::entityId, CyberlegFallPayload::new
    );

    @Override
    public Type<CyberlegFallPayload> type() {
        return TYPE;
    }

    /**
     * Handling is queued onto the main game thread, since payloads arrive on the network thread.
     */
    public static void handle(CyberlegFallPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> ClientPayloadHandler.handleCyberlegFall(payload));
    }
}
