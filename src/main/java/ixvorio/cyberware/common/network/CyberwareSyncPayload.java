/*
 * Server-to-client message carrying an entity id and a compound tag of that entity's cyberware
 * data. The client applies it through ClientPayloadHandler on the main thread.
 */
package ixvorio.cyberware.common.network;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.client.ClientPayloadHandler;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Server -> Client payload to sync an entity's cyberware data.
 */
public record CyberwareSyncPayload(int entityId, CompoundTag data) implements CustomPacketPayload {
    public static final Type<CyberwareSyncPayload> TYPE = new Type<>(CyberwareAPI.id("cyberware_sync"));

    /**
     * The entity id is encoded first, then the tag. The record constructor receives both in that
     * same order.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, CyberwareSyncPayload> STREAM_CODEC = StreamCodec.composite(
        ByteBufCodecs.VAR_INT, CyberwareSyncPayload::entityId,
        ByteBufCodecs.COMPOUND_TAG, CyberwareSyncPayload::data,
        CyberwareSyncPayload::new
    );

    @Override
    public Type<CyberwareSyncPayload> type() {
        return TYPE;
    }

    /**
     * Queued to the main thread, because the handler touches game state that is not safe to change
     * from the network thread.
     */
    public static void handle(CyberwareSyncPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> ClientPayloadHandler.handleCyberwareSync(payload));
    }
}
