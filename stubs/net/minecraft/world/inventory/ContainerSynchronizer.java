// Stand-in for Minecraft, not its code.
package net.minecraft.world.inventory;
public interface ContainerSynchronizer {
	void sendDataChange(AbstractContainerMenu menu, int id, int value);
}
