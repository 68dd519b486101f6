// Stand-in for FML, not its code.
package net.neoforged.fml.config;
import net.neoforged.neoforge.common.ModConfigSpec;
public class ModConfig {
	private final ModConfigSpec spec;
	public ModConfig(ModConfigSpec spec) { this.spec = spec; }
	public ModConfigSpec getSpec() { return spec; }
	public enum Type { COMMON, CLIENT }
}
