// Stand-in for Minecraft, not its code.
package net.minecraft.core.particles;
public interface ParticleOptions {}
