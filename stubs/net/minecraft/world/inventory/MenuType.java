// Stand-in for Minecraft, not its code.
package net.minecraft.world.inventory;
import javax.annotation.Nullable;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.flag.*;
import net.neoforged.neoforge.network.IContainerFactory;
public class MenuType<T extends AbstractContainerMenu> {
	public static final MenuType<CraftingMenu> CRAFTING = Registry.register(BuiltInRegistries.MENU, "crafting", new MenuType<>(CraftingMenu::new, FeatureFlags.DEFAULT_FLAGS));
	private final MenuSupplier<T> constructor;
	public MenuType(MenuSupplier<T> constructor, FeatureFlagSet requiredFeatures) {
		this.constructor = constructor;
	}
	public T create(int containerId, Inventory inventory) {
		return constructor.create(containerId, inventory);
	}
	public T create(int containerId, Inventory inventory, @Nullable RegistryFriendlyByteBuf buffer) {
		return constructor instanceof IContainerFactory<T> factory ? factory.create(containerId, inventory, buffer) : create(containerId, inventory);
	}
	public interface MenuSupplier<T extends AbstractContainerMenu> {
		T create(int containerId, Inventory inventory);
	}
}
