package ixvorio.cyberware.common.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

/** A mob effect drawn from the mod's icon sheet; a harmful one hurts its bearer every {@link #HURT_INTERVAL} ticks. */
public class CyberwareMobEffect extends MobEffect {
    public static final int HURT_INTERVAL = 40;

    private final int iconIndex;

    public CyberwareMobEffect(MobEffectCategory category, int color, int iconIndex) {
        super(category, color);
        this.iconIndex = iconIndex;
    }

    public int getIconIndex() {
        return iconIndex;
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return getCategory() == MobEffectCategory.HARMFUL && duration % HURT_INTERVAL == 0;
    }

    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        entity.hurt(entity.damageSources().magic(), 1.0F + amplifier);
        return true;
    }
}
