/*
 * Declares the mod's item data component types in the "cyberware" namespace: two boolean flags and
 * two integer counters. Each is saved with its stack through a Codec and sent to clients through a
 * ByteBuf codec, so a value survives saving and also reaches the client.
 */
package ixvorio.cyberware.common.registry;

import com.mojang.serialization.Codec;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class CyberwareDataComponents {
    private CyberwareDataComponents() {}

    /**
     * The holders below can only be resolved with get() once this register has run its
     * registration. The integer components use VAR_INT on the wire, which writes small
     * non-negative counts in fewer bytes than a fixed-width int.
     */
    public static final DeferredRegister.DataComponents COMPONENTS =
            DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, "cyberware");

    /** Present on scavenged cyberware; absent means manufactured. */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Boolean>> SCAVENGED =
            COMPONENTS.registerComponentType("scavenged", builder -> builder.persistent(Codec.BOOL).networkSynchronized(ByteBufCodecs.BOOL));

    /** Present on installed cyberware that was switched off. */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Boolean>> DISABLED =
            COMPONENTS.registerComponentType("disabled", builder -> builder.persistent(Codec.BOOL).networkSynchronized(ByteBufCodecs.BOOL));

    /** Ticks of air held by installed compressed oxygen. */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> STORED_AIR =
            COMPONENTS.registerComponentType("stored_air", builder -> builder.persistent(Codec.INT).networkSynchronized(ByteBufCodecs.VAR_INT));

    /** Experience points held by an experience capsule. */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> EXPERIENCE =
            COMPONENTS.registerComponentType("experience", builder -> builder.persistent(Codec.INT).networkSynchronized(ByteBufCodecs.VAR_INT));
}
