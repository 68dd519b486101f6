// Stand-in for Minecraft, not its code.
package net.minecraft.world.item.component;
import java.util.*;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
public record ItemContainerContents(List<ItemStack> items) {
	public static final ItemContainerContents EMPTY = new ItemContainerContents(List.of());
	/**
	 * Trailing empty stacks are kept, unlike Minecraft, which drops them.
	 */
	public static ItemContainerContents fromItems(List<ItemStack> items) { return new ItemContainerContents(items.stream().map(ItemStack::copy).toList()); }
	public void copyInto(NonNullList<ItemStack> target) {
		for (int i = 0; i < target.size() && i < items.size(); i++) target.set(i, items.get(i).copy());
	}
	public ItemStack copyOne() { return items.isEmpty() ? ItemStack.EMPTY : items.get(0).copy(); }
	@Override
	public boolean equals(Object other) {
		if (!(other instanceof ItemContainerContents contents) || contents.items.size() != items.size()) return false;
		for (int i = 0; i < items.size(); i++) if (!ItemStack.matches(items.get(i), contents.items.get(i))) return false;
		return true;
	}
}
