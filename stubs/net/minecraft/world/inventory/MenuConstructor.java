// Stand-in for Minecraft, not its code.
package net.minecraft.world.inventory;
import javax.annotation.Nullable;
import net.minecraft.world.entity.player.*;
public interface MenuConstructor {
	@Nullable
	AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player);
}
