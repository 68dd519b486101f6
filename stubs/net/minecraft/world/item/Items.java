// Stand-in for Minecraft, not its code.
package net.minecraft.world.item;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
public final class Items {
	public static final Item AIR = register("air");
	public static final Item BLACK_STAINED_GLASS_PANE = register("black_stained_glass_pane");
	public static final Item BLACK_WOOL = register("black_wool");
	public static final Item GLASS_PANE = register("glass_pane");
	public static final Item GOLD_NUGGET = register("gold_nugget");
	public static final Item IRON_DOOR = register("iron_door");
	public static final Item IRON_INGOT = register("iron_ingot");
	public static final Item IRON_NUGGET = register("iron_nugget");
	public static final Item LEATHER = register("leather");
	public static final Item PAPER = register("paper");
	public static final Item REDSTONE_BLOCK = register("redstone_block");
	public static final Item SPIDER_EYE = register("spider_eye");
	public static final Item STICK = register("stick");
	private Items() {}
	private static Item register(String name) {
		return Registry.register(BuiltInRegistries.ITEM, name, new Item(new Item.Properties()));
	}
}
