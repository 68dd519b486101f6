// Stand-in for Minecraft, not its code.
package net.minecraft.client.color.item;
import net.minecraft.world.item.ItemStack;
public interface ItemColor {
	int getColor(ItemStack a, int b);
}
