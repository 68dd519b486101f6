// Stand-in for Minecraft, not its code.
package net.minecraft.client.multiplayer;
import net.minecraft.world.flag.*;
public class ClientPacketListener {
	public FeatureFlagSet enabledFeatures() { return FeatureFlags.DEFAULT_FLAGS; }
}
