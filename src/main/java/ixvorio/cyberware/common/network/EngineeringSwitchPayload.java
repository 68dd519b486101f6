/*
 * Client-to-server message carrying two flags: a direction, and whether the switch applies to the
 * component box. ServerPayloadHandler handles it on the server's main thread.
 */
package ixvorio.cyberware.common.network;

import ixvorio.cyberware.api.CyberwareAPI;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Client -> Server payload to switch forward or back at the engineering table.
 */
public record EngineeringSwitchPayload(boolean forward, boolean isComponentBox) implements CustomPacketPayload {
    public static final Type<EngineeringSwitchPayload> TYPE = new Type<>(CyberwareAPI.id("engineering_switch"));

    /**
     * Two booleans are written in field order: forward, then isComponentBox. Swapping them would
     * silently flip their meaning.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, EngineeringSwitchPayload> STREAM_CODEC = StreamCodec.composite(
        ByteBufCodecs.BOOL, EngineeringSwitchPayload::forward,
        ByteBufCodecs.BOOL, EngineeringSwitchPayload::isComponentBox,
        EngineeringSwitchPayload::new
    );

    @Override
    public Type<EngineeringSwitchPayload> type() {
        return TYPE;
    }

    /**
     * The context travels with the payload into the server handler.
     */
    public static void handle(EngineeringSwitchPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> ServerPayloadHandler.handleEngineeringSwitch(payload, context));
    }
}
