// Stand-in for Minecraft, not its code.
package net.minecraft.client.renderer.item;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
public final class ItemProperties {
	public static final Map<Item, Map<ResourceLocation, ClampedItemPropertyFunction>> PROPERTIES = new HashMap<>();
	public static void register(Item a, ResourceLocation b, ClampedItemPropertyFunction c) { PROPERTIES.computeIfAbsent(a, key -> new HashMap<>()).put(b, c); }
}
