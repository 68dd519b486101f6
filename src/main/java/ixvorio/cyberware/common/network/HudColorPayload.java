/*
 * Carries one HUD colour from client to server: the int is written as a fixed four-byte value, and
 * handle passes the decoded payload to ServerPayloadHandler.handleHudColor, which stores it on the
 * sending player's cyberware data.
 */
package ixvorio.cyberware.common.network;

import ixvorio.cyberware.api.CyberwareAPI;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record HudColorPayload(int color) implements CustomPacketPayload
{
    public static final Type<HudColorPayload> TYPE = new Type<>(CyberwareAPI.id("hud_color"));
    /**
     * The codec uses a plain INT rather than a varint, so values with the high bit set still take
     * four bytes instead of five.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, HudColorPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.INT, HudColorPayload::color,
            HudColorPayload::new
    );

    @Override
    public Type<HudColorPayload> type()
    {
        return TYPE;
    }

    public static void handle(HudColorPayload payload, IPayloadContext context)
    {
        context.enqueueWork(() -> ServerPayloadHandler.handleHudColor(payload, context));
    }
}
