/*
 * Registers the mod's custom attributes, here the essence tolerance.
 */
package ixvorio.cyberware.common.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class CyberwareAttributes {
    private CyberwareAttributes() {}

    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(Registries.ATTRIBUTE, "cyberware");

    /** How much essence the installed cyberware may cost before the body rejects it. */
    public static final DeferredHolder<Attribute, Attribute> TOLERANCE = ATTRIBUTES.register("tolerance",
            () -> new RangedAttribute("cyberware.attribute.tolerance", 100.0, 0.0, 1000.0).setSyncable(true));
}
