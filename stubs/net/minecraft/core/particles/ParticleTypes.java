// Stand-in for Minecraft, not its code.
package net.minecraft.core.particles;
public final class ParticleTypes {
	public static final SimpleParticleType ANGRY_VILLAGER = new SimpleParticleType(), EFFECT = ANGRY_VILLAGER, HEART = ANGRY_VILLAGER;
	public static final ParticleType<ItemParticleOption> ITEM = new ParticleType<>();
}
