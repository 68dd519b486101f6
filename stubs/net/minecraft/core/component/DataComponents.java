// Stand-in for Minecraft, not its code.
package net.minecraft.core.component;
import com.mojang.serialization.Codec;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.component.*;
public final class DataComponents {
	public static final DataComponentType<Integer> DAMAGE = register("damage", Codec.INT);
	public static final DataComponentType<DyedItemColor> DYED_COLOR = register("dyed_color", DyedItemColor.CODEC);
	public static final DataComponentType<ItemContainerContents> CONTAINER = register("container", ItemContainerContents.CODEC);
	private static <T> DataComponentType<T> register(String name, Codec<T> codec) {
		return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, name, DataComponentType.<T>builder().persistent(codec).build());
	}
}
