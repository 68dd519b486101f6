// Stand-in for Minecraft, not its code.
package net.minecraft.world.item;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
public final class Items {
	public static final Item AIR = register("air");
	public static final Item DIRT = register("dirt");
	public static final Item GLASS_PANE = register("glass_pane");
	public static final Item IRON_INGOT = register("iron_ingot");
	public static final Item LEATHER = register("leather");
	public static final Item PAPER = register("paper");
	public static final Item SPIDER_EYE = register("spider_eye");
	/**
	 * Here dirt and glass pane lack Minecraft's block item type.
	 */
	private static Item register(String name) {
		return Registry.register(BuiltInRegistries.ITEM, name, new Item(new Item.Properties()));
	}
}
