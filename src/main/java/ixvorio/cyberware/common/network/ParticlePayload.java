/*
 * Tells a client to play one of two particle effects at a point. The effect id and three float
 * coordinates are encoded in that order, and handle queues ClientPayloadHandler.handleParticles
 * with the decoded payload.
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
 * Play heal/defibrillator particles at a position.
 */
public record ParticlePayload(int effect, float x, float y, float z) implements CustomPacketPayload
{
    /**
     * These are the effect ids carried in effect(), and each fits in a single varint byte.
     */
    public static final int HEAL = 0;
    public static final int DEFIBRILLATOR = 1;

    public static final Type<ParticlePayload> TYPE = new Type<>(CyberwareAPI.id("particle"));
    /**
     * The field order here fixes the wire order, so sender and receiver must share this codec.
     * Coordinates are floats rather than doubles, at four bytes each.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ParticlePayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, ParticlePayload::effect,
            ByteBufCodecs.FLOAT, ParticlePayload::x,
            ByteBufCodecs.FLOAT, ParticlePayload::y,
            ByteBufCodecs.FLOAT, ParticlePayload::z,
            ParticlePayload::new
    );

    @Override
    public Type<ParticlePayload> type()
    {
        return TYPE;
    }

    public static void handle(ParticlePayload payload, IPayloadContext context)
    {
        context.enqueueWork(() -> ClientPayloadHandler.handleParticles(payload));
    }
}
