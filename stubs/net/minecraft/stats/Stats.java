// Stand-in for Minecraft, not its code.
package net.minecraft.stats;
import net.minecraft.resources.ResourceLocation;
public final class Stats {
	public static final ResourceLocation CLEAN_ARMOR = ResourceLocation.withDefaultNamespace("clean_armor");
}
