/*
 * Registers the mod's two status effects, one beneficial and one harmful. Each is built lazily as
 * a CyberwareMobEffect from a category and the values passed through to that class's constructor.
 */
package ixvorio.cyberware.common.registry;

import ixvorio.cyberware.common.effect.CyberwareMobEffect;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class CyberwareEffects {
    private CyberwareEffects() {}

    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(Registries.MOB_EFFECT, "cyberware");

    public static final DeferredHolder<MobEffect, CyberwareMobEffect> NEUROPOZYNE = EFFECTS.register("neuropozyne",
            () -> new CyberwareMobEffect(MobEffectCategory.BENEFICIAL, 0x47453D, 0));
    /**
     * PlayerDataTest expects this effect on a player whose installed essence exceeds their
     * tolerance, and expects it to cost health until neuropozyne is used.
     */
    public static final DeferredHolder<MobEffect, CyberwareMobEffect> REJECTION = EFFECTS.register("rejection",
            () -> new CyberwareMobEffect(MobEffectCategory.HARMFUL, 0xFF0000, 1));
}
