// Stand-in for Minecraft, not its code.
package net.minecraft.world;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
public record SimpleMenuProvider(MenuConstructor menuConstructor, Component getDisplayName) implements MenuProvider {
	public AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) { return menuConstructor.createMenu(containerId, inventory, player); }
}
