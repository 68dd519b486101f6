// Stand-in for Minecraft, not its code.
package net.minecraft.world.item;
import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.HolderLookup;
import net.minecraft.network.chat.Component;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.level.ItemLike;
public class CreativeModeTab {
	private final Component displayName;
	private final Supplier<ItemStack> iconGenerator;
	private final DisplayItemsGenerator displayItemsGenerator;
	private List<ItemStack> displayItems = List.of();
	private CreativeModeTab(Component displayName, Supplier<ItemStack> iconGenerator, DisplayItemsGenerator displayItemsGenerator) {
		this.displayName = displayName;
		this.iconGenerator = iconGenerator;
		this.displayItemsGenerator = displayItemsGenerator;
	}
	public static Builder builder() {
		return new Builder();
	}
	public Component getDisplayName() {
		return displayName;
	}
	public ItemStack getIconItem() {
		return iconGenerator.get();
	}
	public void buildContents(ItemDisplayParameters parameters) {
		List<ItemStack> items = new ArrayList<>();
		displayItemsGenerator.accept(parameters, (stack, visibility) -> items.add(stack));
		displayItems = items;
	}
	public List<ItemStack> getDisplayItems() {
		return displayItems;
	}
	public record ItemDisplayParameters(FeatureFlagSet enabledFeatures, boolean hasPermissions, HolderLookup.Provider holders) {
	}
	public enum TabVisibility {
		PARENT_AND_SEARCH_TABS
	}
	public interface Output {
		void accept(ItemStack stack, TabVisibility visibility);
		default void accept(ItemStack stack) {
			accept(stack, TabVisibility.PARENT_AND_SEARCH_TABS);
		}
		default void accept(ItemLike item) {
			accept(new ItemStack(item));
		}
	}
	public interface DisplayItemsGenerator {
		void accept(ItemDisplayParameters parameters, Output output);
	}
	public static class Builder {
		private Component displayName = Component.empty();
		private Supplier<ItemStack> iconGenerator = () -> ItemStack.EMPTY;
		private DisplayItemsGenerator displayItemsGenerator = (parameters, output) -> {};
		public Builder title(Component displayName) {
			this.displayName = displayName;
			return this;
		}
		public Builder icon(Supplier<ItemStack> iconGenerator) {
			this.iconGenerator = iconGenerator;
			return this;
		}
		public Builder displayItems(DisplayItemsGenerator displayItemsGenerator) {
			this.displayItemsGenerator = displayItemsGenerator;
			return this;
		}
		public CreativeModeTab build() {
			return new CreativeModeTab(displayName, iconGenerator, displayItemsGenerator);
		}
	}
}
