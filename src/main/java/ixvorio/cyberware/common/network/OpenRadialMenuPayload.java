/*
 * A field-less signal that the sending player opened the radial menu. handle queues
 * ServerPayloadHandler.handleOpenRadialMenu, which sets a flag on that player's cyberware data if
 * the data exists.
 */
package ixvorio.cyberware.common.network;

import ixvorio.cyberware.api.CyberwareAPI;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record OpenRadialMenuPayload() implements CustomPacketPayload
{
    public static final Type<OpenRadialMenuPayload> TYPE = new Type<>(CyberwareAPI.id("open_radial_menu"));
    public static final StreamCodec<RegistryFriendlyByteBuf, OpenRadialMenuPayload> STREAM_CODEC = StreamCodec.unit(
            new OpenRadialMenuPayload()
    );

    @Override
    public Type<OpenRadialMenuPayload> type()
    {
        return TYPE;
    }

    public static void handle(OpenRadialMenuPayload payload, IPayloadContext context)
    {
        // enqueueWork runs the handler on the main game thread, where player data may be changed.
        context.enqueueWork(() -> ServerPayloadHandler.handleOpenRadialMenu(context));
    }
}
