// Stand-in for Minecraft, not its code.
package net.minecraft.world.item;
import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.HolderLookup;
import net.minecraft.network.chat.Component;
import net.minecraft.world.flag.FeatureFlagSet;
public class CreativeModeTab {
	private final DisplayItemsGenerator generator;
	private final List<ItemStack> displayItems = new ArrayList<>();
	private CreativeModeTab(DisplayItemsGenerator generator) { this.generator = generator; }
	public static Builder builder() { return new Builder(); }
	public void buildContents(ItemDisplayParameters parameters) {
		displayItems.clear();
		generator.accept(parameters, displayItems::add);
	}
	public List<ItemStack> getDisplayItems() { return displayItems; }
	public record ItemDisplayParameters(FeatureFlagSet enabledFeatures, boolean hasPermissions, HolderLookup.Provider holders) {}
	public interface Output {
		void accept(ItemStack stack);
	}
	public interface DisplayItemsGenerator {
		void accept(ItemDisplayParameters parameters, Output output);
	}
	public static class Builder {
		private DisplayItemsGenerator generator;
		/**
		 * Title and icon are dropped here, unlike Minecraft, which keeps both for showing the tab.
		 */
		public Builder title(Component title) { return this; }
		public Builder icon(Supplier<ItemStack> icon) { return this; }
		public Builder displayItems(DisplayItemsGenerator generator) {
			this.generator = generator;
			return this;
		}
		public CreativeModeTab build() { return new CreativeModeTab(generator); }
	}
}
