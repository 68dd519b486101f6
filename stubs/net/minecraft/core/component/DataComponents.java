// Stand-in for Minecraft, not its code.
package net.minecraft.core.component;
import com.mojang.serialization.Codec;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.component.*;
public final class DataComponents {
	public static final DataComponentType<Component> CUSTOM_NAME = register("custom_name", DataComponentType.<Component>builder());
	public static final DataComponentType<ItemAttributeModifiers> ATTRIBUTE_MODIFIERS = register("attribute_modifiers", DataComponentType.<ItemAttributeModifiers>builder());
	public static final DataComponentType<Integer> DAMAGE = register("damage", DataComponentType.<Integer>builder().persistent(Codec.INT));
	public static final DataComponentType<DyedItemColor> DYED_COLOR = register("dyed_color", DataComponentType.<DyedItemColor>builder().persistent(DyedItemColor.CODEC));
	public static final DataComponentType<ItemContainerContents> CONTAINER = register("container", DataComponentType.<ItemContainerContents>builder().persistent(ItemContainerContents.CODEC));
	private DataComponents() {}
	private static <T> DataComponentType<T> register(String name, DataComponentType.Builder<T> builder) {
		return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, name, builder.build());
	}
}
