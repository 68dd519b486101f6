// Stand-in for Minecraft, not its code.
package net.minecraft.core.particles;
public final class ParticleTypes {
	public static final SimpleParticleType ANGRY_VILLAGER = new SimpleParticleType();
	public static final SimpleParticleType EFFECT = new SimpleParticleType();
	public static final SimpleParticleType HEART = new SimpleParticleType();
	public static final ParticleType<ItemParticleOption> ITEM = new ParticleType<>();
	private ParticleTypes() {}
}
