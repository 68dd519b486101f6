/*
 * Sends the server's synced config values to a client, which applies them through
 * CyberwareConfig.setFromServer on its main thread.
 */
package ixvorio.cyberware.common.network;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.common.CyberwareConfig;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The server's network-synced config values ({@link CyberwareConfig.Synced}). S2C.
 */
public record SyncConfigPayload(CyberwareConfig.Synced values) implements CustomPacketPayload
{
    public static final Type<SyncConfigPayload> TYPE = new Type<>(CyberwareAPI.id("sync_config"));
    /**
     * Reuses the Synced codec: map wraps the decoded values in this record and unwraps them for
     * encoding. cast only retypes the buffer parameter to RegistryFriendlyByteBuf and leaves the
     * bytes unchanged.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SyncConfigPayload> STREAM_CODEC =
            CyberwareConfig.Synced.STREAM_CODEC
                    .map(SyncConfigPayload::new, SyncConfigPayload::values)
                    .cast();

    @Override
    public Type<SyncConfigPayload> type()
    {
        return TYPE;
    }

    public static void handle(SyncConfigPayload payload, IPayloadContext context)
    {
        context.enqueueWork(() -> CyberwareConfig.setFromServer(payload.values()));
    }
}
