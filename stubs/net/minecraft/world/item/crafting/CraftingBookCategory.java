// Stand-in for Minecraft, not its code.
package net.minecraft.world.item.crafting;
import com.mojang.serialization.Codec;
import java.util.Locale;
import net.minecraft.util.StringRepresentable;
public enum CraftingBookCategory implements StringRepresentable {
	BUILDING, REDSTONE, EQUIPMENT, MISC;
	public static final Codec<CraftingBookCategory> CODEC = StringRepresentable.fromEnum(CraftingBookCategory::values);
	@Override
	public String getSerializedName() {
		return name().toLowerCase(Locale.ROOT);
	}
}
