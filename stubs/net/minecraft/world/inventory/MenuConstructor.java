// Stand-in for Minecraft, not its code.
package net.minecraft.world.inventory;
import net.minecraft.world.entity.player.*;
public interface MenuConstructor {
	AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player);
}
