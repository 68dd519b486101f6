// Stand-in for FML, not its code.
package net.neoforged.fml.config;
import net.neoforged.neoforge.common.ModConfigSpec;
public class ModConfig {
	private final Type type;
	private final ModConfigSpec spec;
	public ModConfig(Type type, ModConfigSpec spec) {
		this.type = type;
		this.spec = spec;
	}
	public Type getType() {
		return type;
	}
	public ModConfigSpec getSpec() {
		return spec;
	}
	public enum Type {
		COMMON,
		CLIENT
	}
}
