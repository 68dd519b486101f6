/*
 * Asks the server to open the fine manipulators menu for the sending player. The payload has no
 * fields and acts only as a signal, and handle queues
 * ServerPayloadHandler.handleOpenFineManipulators on the main thread.
 */
package ixvorio.cyberware.common.network;

import ixvorio.cyberware.api.CyberwareAPI;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record OpenFineManipulatorsPayload() implements CustomPacketPayload
{
    public static final Type<OpenFineManipulatorsPayload> TYPE = new Type<>(CyberwareAPI.id("open_fine_manipulators"));
    /**
     * The unit codec writes no bytes and always decodes to this one instance. Any instance can be
     * encoded, because all instances of an empty record are equal.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, OpenFineManipulatorsPayload> STREAM_CODEC = StreamCodec.unit(
            new OpenFineManipulatorsPayload()
    );

    @Override
    public Type<OpenFineManipulatorsPayload> type()
    {
        return TYPE;
    }

    public static void handle(OpenFineManipulatorsPayload payload, IPayloadContext context)
    {
        context.enqueueWork(() -> ServerPayloadHandler.handleOpenFineManipulators(context));
    }
}
