/*
 * Server-to-client message carrying, for each item, a list of item stacks. On arrival the whole
 * map is handed to Deconstruction.setPreviews on the main thread.
 */
package ixvorio.cyberware.common.network;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.common.recipe.Deconstruction;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Server -> Client payload to sync deconstruction previews.
 */
public record DeconstructionSyncPayload(Map<Item, List<ItemStack>> previews) implements CustomPacketPayload {
    public static final Type<DeconstructionSyncPayload> TYPE = new Type<>(CyberwareAPI.id("deconstruction_sync"));

    /**
     * Item keys are written by registry reference, and each value as a list of stacks. Decoding
     * into a LinkedHashMap keeps entries in the order they were read. The outer map converts
     * between the bare map codec and the record.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, DeconstructionSyncPayload> STREAM_CODEC =
        ByteBufCodecs.<RegistryFriendlyByteBuf, Item, List<ItemStack>, Map<Item, List<ItemStack>>>map(LinkedHashMap::new,
            ByteBufCodecs.registry(Registries.ITEM),
            ItemStack.LIST_STREAM_CODEC
        ).map(DeconstructionSyncPayload::new, DeconstructionSyncPayload::previews);

    @Override
    public Type<DeconstructionSyncPayload> type() {
        return TYPE;
    }

    /**
     * The received map is passed as a whole, not merged entry by entry.
     */
    public static void handle(DeconstructionSyncPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> Deconstruction.setPreviews(payload.previews()));
    }
}
