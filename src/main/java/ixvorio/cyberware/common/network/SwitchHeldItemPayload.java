/*
 * Tells a client to change an entity's held item. The slot, the target entity's id and an attacker
 * id are encoded, and handle queues ClientPayloadHandler.handleSwitchHeldItem with the decoded
 * payload on the client's main thread.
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
 * Switch an entity's held item on the client. S2C.
 */
public record SwitchHeldItemPayload(int slot, int entityId, int attackerId) implements CustomPacketPayload
{
    public static final Type<SwitchHeldItemPayload> TYPE = new Type<>(CyberwareAPI.id("switch_held_item"));
    /**
     * attackerId uses a fixed four-byte INT while the other two fields use varints, so a negative
     * attackerId costs four bytes rather than the five a varint would need.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SwitchHeldItemPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, SwitchHeldItemPayload::slot,
            ByteBufCodecs.VAR_INT, SwitchHeldItemPayload::entityId,
            ByteBufCodecs.INT, SwitchHeldItemPayload::attackerId,
            SwitchHeldItemPayload::new
    );

    @Override
    public Type<SwitchHeldItemPayload> type()
    {
        return TYPE;
    }

    public static void handle(SwitchHeldItemPayload payload, IPayloadContext context)
    {
        context.enqueueWork(() -> ClientPayloadHandler.handleSwitchHeldItem(payload));
    }
}
