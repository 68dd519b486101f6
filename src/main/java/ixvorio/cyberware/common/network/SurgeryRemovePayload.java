/*
 * Marks or unmarks one installed cyberware slot of a surgery table for removal. The client sends
 * the table's position, a flat slot index and the discard flag. handle queues
 * ServerPayloadHandler.handleSurgeryRemove, which checks both the position and the slot range
 * before changing the table.
 */
package ixvorio.cyberware.common.network;

import ixvorio.cyberware.api.CyberwareAPI;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Toggle whether an installed piece of cyberware is a removal candidate. C2S. Identifies the
 * surgery table by {@link #pos()}.
 */
public record SurgeryRemovePayload(BlockPos pos, int slot, boolean discard) implements CustomPacketPayload
{
    public static final Type<SurgeryRemovePayload> TYPE = new Type<>(CyberwareAPI.id("surgery_remove"));
    /**
     * slot is a flat index across all body regions, which the server splits into a region and an
     * index within that region.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SurgeryRemovePayload> STREAM_CODEC = StreamCodec.composite(
            BlockPos.STREAM_CODEC, SurgeryRemovePayload::pos,
            ByteBufCodecs.VAR_INT, SurgeryRemovePayload::slot,
            ByteBufCodecs.BOOL, SurgeryRemovePayload::discard,
            SurgeryRemovePayload::new
    );

    @Override
    public Type<SurgeryRemovePayload> type()
    {
        return TYPE;
    }

    public static void handle(SurgeryRemovePayload payload, IPayloadContext context)
    {
        context.enqueueWork(() -> ServerPayloadHandler.handleSurgeryRemove(payload, context));
    }
}
