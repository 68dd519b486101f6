// Stand-in for Minecraft, not its code.
package net.minecraft.core.component;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.component.*;
public final class DataComponents {
	public static final DataComponentType<Integer> DAMAGE = register("damage");
	public static final DataComponentType<DyedItemColor> DYED_COLOR = register("dyed_color");
	public static final DataComponentType<ItemContainerContents> CONTAINER = register("container");
	/**
	 * Codec-less types; Minecraft attaches save and network codecs to them.
	 */
	private static <T> DataComponentType<T> register(String name) { return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, name, new DataComponentType<>()); }
}
