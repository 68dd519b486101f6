// Stand-in for Minecraft, not its code.
package net.minecraft.core.particles;
import net.minecraft.world.item.ItemStack;
public record ItemParticleOption(ParticleType<ItemParticleOption> type, ItemStack item) implements ParticleOptions {}
