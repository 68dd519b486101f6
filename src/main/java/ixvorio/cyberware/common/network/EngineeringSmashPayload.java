/*
 * Server-to-client message pairing a block position with an item stack for a smash at an
 * engineering table. ClientPayloadHandler handles it on the main thread.
 */
package ixvorio.cyberware.common.network;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.client.ClientPayloadHandler;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Server -> Client payload for a smash at the engineering table.
 */
public record EngineeringSmashPayload(BlockPos pos, ItemStack stack) implements CustomPacketPayload {
    public static final Type<EngineeringSmashPayload> TYPE = new Type<>(CyberwareAPI.id("engineering_smash"));

    /**
     * The optional stack codec allows an empty stack to be sent. The position is encoded before
     * the stack.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, EngineeringSmashPayload> STREAM_CODEC = StreamCodec.composite(
        BlockPos.STREAM_CODEC, EngineeringSmashPayload::pos,
        ItemStack.OPTIONAL_STREAM_CODEC, EngineeringSmashPayload::stack,
        EngineeringSmashPayload::new
    );

    @Override
    public Type<EngineeringSmashPayload> type() {
        return TYPE;
    }

    /**
     * Queued so the client handler runs on the main thread, not the network thread.
     */
    public static void handle(EngineeringSmashPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> ClientPayloadHandler.handleEngineeringSmash(payload));
    }
}
