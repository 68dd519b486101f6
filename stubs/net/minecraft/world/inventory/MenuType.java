// Stand-in for Minecraft, not its code.
package net.minecraft.world.inventory;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.flag.FeatureFlagSet;
import net.neoforged.neoforge.network.IContainerFactory;
public record MenuType<T extends AbstractContainerMenu>(MenuSupplier<T> constructor, FeatureFlagSet requiredFeatures) {
	public T create(int containerId, Inventory inventory, RegistryFriendlyByteBuf buffer) {
		// Casts without a check, so a plain MenuSupplier fails here, whereas NeoForge falls back
		// to the two-argument create.
		return ((IContainerFactory<T>) constructor).create(containerId, inventory, buffer);
	}
	public interface MenuSupplier<T extends AbstractContainerMenu> {
		T create(int containerId, Inventory inventory);
	}
}
