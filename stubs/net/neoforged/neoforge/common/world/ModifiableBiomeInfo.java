// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.common.world;
import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
public class ModifiableBiomeInfo {
	public static void applyBiomeModifiers(Holder<Biome> biome, List<BiomeModifier> modifiers, BiomeInfo.Builder builder) {
		for (BiomeModifier.Phase phase : BiomeModifier.Phase.values()) {
			for (BiomeModifier modifier : modifiers) {
				modifier.modify(biome, phase, builder);
			}
		}
	}
	public static final class BiomeInfo {
		private BiomeInfo() {}
		public static class Builder {
			private final MobSpawnSettingsBuilder mobSpawnSettings;
			public Builder(MobSpawnSettingsBuilder mobSpawnSettings) {
				this.mobSpawnSettings = mobSpawnSettings;
			}
			public MobSpawnSettingsBuilder getMobSpawnSettings() {
				return mobSpawnSettings;
			}
		}
	}
}
