/*
 * Client-to-server message carrying a block position for a destroy action at an engineering table.
 * The server handles it on its main thread via ServerPayloadHandler.
 */
package ixvorio.cyberware.common.network;

import ixvorio.cyberware.api.CyberwareAPI;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Client -> Server payload for a destroy action at the engineering table.
 */
public record EngineeringDestroyPayload(BlockPos pos) implements CustomPacketPayload {
    public static final Type<EngineeringDestroyPayload> TYPE = new Type<>(CyberwareAPI.id("engineering_destroy"));

    /**
     * The position is the payload's only field, encoded with the standard block position codec.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, EngineeringDestroyPayload> STREAM_CODEC = StreamCodec.composite(
        BlockPos.STREAM_CODEC, EngineeringDestroyPayload::pos,
        EngineeringDestroyPayload::new
    );

    @Override
    public Type<EngineeringDestroyPayload> type() {
        return TYPE;
    }

    /**
     * The context is passed along with the payload so the server handler can use the connection it
     * arrived on.
     */
    public static void handle(EngineeringDestroyPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> ServerPayloadHandler.handleEngineeringDestroy(payload, context));
    }
}
