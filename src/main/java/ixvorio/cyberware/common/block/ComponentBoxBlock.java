/*
 * Creates the component box block, which opens a ComponentBoxMenu built by forBlock for its block
 * entity. The menu data starts with a false flag ahead of the base class's data. When broken, the
 * block drops a single box item holding its contents in the CONTAINER component, instead of its
 * separate stacks.
 */
package ixvorio.cyberware.common.block;

import com.mojang.serialization.MapCodec;

import ixvorio.cyberware.common.block.entity.ComponentBoxBlockEntity;
import ixvorio.cyberware.common.menu.ComponentBoxMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuConstructor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;

public class ComponentBoxBlock extends HorizontalMachineBlock {
	public static final MapCodec<ComponentBoxBlock> CODEC = simpleCodec(ComponentBoxBlock::new);

	public ComponentBoxBlock(Properties properties) {
		super(properties);
	}

	@Override
	protected MapCodec<? extends BaseEntityBlock> codec() {
		return CODEC;
	}

	@Override
	protected MenuConstructor getMenu(BlockEntity blockEntity, Player player) {
		return blockEntity instanceof ComponentBoxBlockEntity box ? (id, inventory, menuPlayer) -> ComponentBoxMenu.forBlock(id, inventory, box) : null;
	}

	@Override
	protected void writeMenuData(RegistryFriendlyByteBuf buffer, BlockPos pos) {
		// The flag is written before the base class's data, so whatever reads this buffer must
		// read it first.
		buffer.writeBoolean(false);
		super.writeMenuData(buffer, pos);
	}

	/** Drops itself holding its contents. */
	@Override
	protected IItemHandler getDroppedInventory(BlockEntity blockEntity) {
		// A fresh item of this block carries the contents, so the items leave the world inside the
		// box.
		ItemStack box = new ItemStack(this);
		// The cast requires a ComponentBoxBlockEntity, which is the type newBlockEntity creates
		// for this block.
		box.set(DataComponents.CONTAINER, ComponentBoxBlockEntity.saveContents(((ComponentBoxBlockEntity) blockEntity).slots));
		// The returned one-slot handler holds only the box, so that box is the sole item the
		// handler offers for dropping.
		ItemStackHandler drop = new ItemStackHandler(1);
		drop.setStackInSlot(0, box);
		return drop;
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new ComponentBoxBlockEntity(pos, state);
	}
}
