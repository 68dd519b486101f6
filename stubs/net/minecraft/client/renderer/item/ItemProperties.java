// Stand-in for Minecraft, not its code.
package net.minecraft.client.renderer.item;
import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
public final class ItemProperties {
	private static final Map<Item, Map<ResourceLocation, ClampedItemPropertyFunction>> PROPERTIES = new HashMap<>();
	private ItemProperties() {}
	public static void register(Item item, ResourceLocation name, ClampedItemPropertyFunction property) {
		PROPERTIES.computeIfAbsent(item, key -> new HashMap<>()).put(name, property);
	}
	@Nullable
	public static ClampedItemPropertyFunction getProperty(ItemStack stack, ResourceLocation name) {
		return PROPERTIES.getOrDefault(stack.getItem(), Map.of()).get(name);
	}
}
