// Stand-in for Minecraft, not its code.
package net.minecraft.world;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
public interface Container {
	boolean isEmpty();
	ItemStack getItem(int slot);
	ItemStack removeItem(int slot, int amount);
	void setItem(int slot, ItemStack stack);
	void setChanged();
	boolean stillValid(Player player);
	static boolean stillValidBlockEntity(BlockEntity blockEntity, Player player) {
		BlockPos pos = blockEntity.getBlockPos();
		return blockEntity.getLevel().getBlockEntity(pos) == blockEntity && player.distanceToSqr(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5) <= 64.0;
	}
}
