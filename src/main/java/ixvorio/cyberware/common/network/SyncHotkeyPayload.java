/*
 * A client request to bind a hotkey to, or clear it from, one of the player's active cyberware,
 * chosen by index into getActiveItems. handle queues ServerPayloadHandler.handleSyncHotkey, which
 * ignores out-of-range indices and either clears that part's binding or moves the key onto it.
 */
package ixvorio.cyberware.common.network;

import ixvorio.cyberware.api.CyberwareAPI;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Bind or unbind a hotkey to one of the player's installed cyberware. C2S.
 */
public record SyncHotkeyPayload(int selectedPart, int key) implements CustomPacketPayload
{
    /** Sentinel {@link #key()} meaning "remove the binding for this part". */
    public static final int REMOVE = Integer.MAX_VALUE;

    public static final Type<SyncHotkeyPayload> TYPE = new Type<>(CyberwareAPI.id("sync_hotkey"));
    /**
     * key is a fixed four-byte INT, so REMOVE, the largest int, travels intact, whereas a varint
     * would spend five bytes on it.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SyncHotkeyPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, SyncHotkeyPayload::selectedPart,
            ByteBufCodecs.INT, SyncHotkeyPayload::key,
            SyncHotkeyPayload::new
    );

    @Override
    public Type<SyncHotkeyPayload> type()
    {
        return TYPE;
    }

    public static void handle(SyncHotkeyPayload payload, IPayloadContext context)
    {
        context.enqueueWork(() -> ServerPayloadHandler.handleSyncHotkey(payload, context));
    }
}
