/*
 * Sends the client's HUD tag to the server, where ServerPayloadHandler.handleSyncHudData replaces
 * the sending player's stored HUD data with it whole. This happens only if that player has
 * cyberware data, and the work runs on the main thread through enqueueWork.
 */
package ixvorio.cyberware.common.network;

import ixvorio.cyberware.api.CyberwareAPI;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The player's HUD tag data ({@link #data()}), sent client to server.
 */
public record SyncHudDataPayload(CompoundTag data) implements CustomPacketPayload
{
    public static final Type<SyncHudDataPayload> TYPE = new Type<>(CyberwareAPI.id("sync_hud_data"));
    /**
     * The COMPOUND_TAG codec writes the tag as NBT, so the payload's size grows with whatever the
     * client puts into the tag.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SyncHudDataPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.COMPOUND_TAG, SyncHudDataPayload::data,
            SyncHudDataPayload::new
    );

    @Override
    public Type<SyncHudDataPayload> type()
    {
        return TYPE;
    }

    public static void handle(SyncHudDataPayload payload, IPayloadContext context)
    {
        context.enqueueWork(() -> ServerPayloadHandler.handleSyncHudData(payload, context));
    }
}
