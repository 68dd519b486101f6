// Stand-in for FML, not its code.
package net.neoforged.fml;
import java.util.*;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;
public class ModContainer {
	private final List<ModConfig> configs = new ArrayList<>();
	/**
	 * The config type is dropped here.
	 */
	public void registerConfig(ModConfig.Type type, ModConfigSpec spec) { configs.add(new ModConfig(spec)); }
	public List<ModConfig> getConfigs() { return configs; }
}
