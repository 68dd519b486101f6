// Stand-in for Minecraft, not its code.
package net.minecraft.world.level.storage.loot.parameters;
import com.google.common.collect.*;
import net.minecraft.resources.ResourceLocation;
public final class LootContextParamSets {
	public static final BiMap<ResourceLocation, LootContextParamSet> REGISTRY = HashBiMap.create();
	private LootContextParamSets() {}
}
