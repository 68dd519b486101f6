/*
 * A client request to fire a cyberware active ability. It carries an item stack, which the server
 * resolves against the sending player's installed cyberware through getCyberware and passes to
 * CyberwareAPI.useActiveItem. Nothing happens when the player has no cyberware data.
 */
package ixvorio.cyberware.common.network;

import ixvorio.cyberware.api.CyberwareAPI;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Fire the active ability of one of the player's installed cyberware. C2S.
 *
 * Identifies the cyberware by its {@link #stack()}.
 */
public record TriggerActiveAbilityPayload(ItemStack stack) implements CustomPacketPayload
{
    public static final Type<TriggerActiveAbilityPayload> TYPE = new Type<>(CyberwareAPI.id("trigger_active_ability"));
    /**
     * OPTIONAL_STREAM_CODEC also accepts an empty stack, which the non-optional ItemStack codec
     * refuses to encode.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, TriggerActiveAbilityPayload> STREAM_CODEC = StreamCodec.composite(
            ItemStack.OPTIONAL_STREAM_CODEC, TriggerActiveAbilityPayload::stack,
            TriggerActiveAbilityPayload::new
    );

    @Override
    public Type<TriggerActiveAbilityPayload> type()
    {
        return TYPE;
    }

    public static void handle(TriggerActiveAbilityPayload payload, IPayloadContext context)
    {
        context.enqueueWork(() -> ServerPayloadHandler.handleTriggerActiveAbility(payload, context));
    }
}
