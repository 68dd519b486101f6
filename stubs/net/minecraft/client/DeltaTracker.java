// Stand-in for Minecraft, not its code.
package net.minecraft.client;
public interface DeltaTracker {
	DeltaTracker ZERO = runsNormally -> 0.0F;
	float getGameTimeDeltaPartialTick(boolean a);
}
