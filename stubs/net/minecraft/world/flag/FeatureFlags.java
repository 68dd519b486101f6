// Stand-in for Minecraft, not its code.
package net.minecraft.world.flag;
public final class FeatureFlags {
	public static final FeatureFlagSet DEFAULT_FLAGS = new FeatureFlagSet();
}
