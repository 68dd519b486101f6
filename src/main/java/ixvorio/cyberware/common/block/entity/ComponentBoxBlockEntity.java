/*
 * Eighteen-slot inventory limited to items in the components tag. Its static helpers convert any
 * item handler to and from an ItemContainerContents, so box contents can travel as a data
 * component.
 */
package ixvorio.cyberware.common.block.entity;

import ixvorio.cyberware.common.registry.CyberwareBlockEntities;
import ixvorio.cyberware.common.registry.CyberwareTags;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class ComponentBoxBlockEntity extends InventoryBlockEntity {
	public ComponentBoxBlockEntity(BlockPos pos, BlockState state) {
		super(CyberwareBlockEntities.COMPONENT_BOX.get(), pos, state, 18);
	}

	public static void loadContents(IItemHandlerModifiable handler, ItemContainerContents contents) {
		// The list is sized to the handler and starts full of EMPTY, so every slot is written and
		// slots with no saved stack end up empty.
		NonNullList<ItemStack> stacks = NonNullList.withSize(handler.getSlots(), ItemStack.EMPTY);
		contents.copyInto(stacks);
		for (int i = 0; i < stacks.size(); i++) {
			handler.setStackInSlot(i, stacks.get(i));
		}
	}

	public static ItemContainerContents saveContents(IItemHandler handler) {
		NonNullList<ItemStack> stacks = NonNullList.withSize(handler.getSlots(), ItemStack.EMPTY);
		for (int i = 0; i < stacks.size(); i++) {
			// Stacks are copied so the returned contents never share stacks with the live handler.
			stacks.set(i, handler.getStackInSlot(i).copy());
		}
		return ItemContainerContents.fromItems(stacks);
	}

	@Override
	protected boolean isItemValid(int slot, ItemStack stack) {
		return stack.is(CyberwareTags.COMPONENTS);
	}

	@Override
	protected void applyImplicitComponents(DataComponentInput input) {
		super.applyImplicitComponents(input);
		// Loads the CONTAINER component of the stack this block came from; when there is none,
		// EMPTY clears all slots.
		loadContents(slots, input.getOrDefault(DataComponents.CONTAINER, ItemContainerContents.EMPTY));
	}
}
