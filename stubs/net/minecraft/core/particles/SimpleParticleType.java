// Stand-in for Minecraft, not its code.
package net.minecraft.core.particles;
public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {}
