// Stand-in for Minecraft, not its code.
package net.minecraft.world.level.storage.loot.parameters;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
public final class LootContextParamSets {
	public static final Map<ResourceLocation, LootContextParamSet> REGISTRY = new HashMap<>();
}
