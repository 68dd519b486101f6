// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.common.world;
public class ModifiableBiomeInfo {
	public static class BiomeInfo {
		public record Builder(MobSpawnSettingsBuilder getMobSpawnSettings) {}
	}
}
