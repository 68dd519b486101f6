// Stand-in for Minecraft, not its code.
package net.minecraft.world.inventory;
import java.util.*;
import net.minecraft.core.NonNullList;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.*;
// Slots: 0 result, 1-9 the 3x3 grid, 10-36 main inventory, 37-45 hotbar.
public class CraftingMenu extends AbstractContainerMenu {
	private final ContainerLevelAccess access;
	private final SimpleContainer craftSlots = new SimpleContainer(9) {
		@Override
		public void setChanged() {
			slotsChanged(this);
		}
	};
	private final SimpleContainer resultSlots = new SimpleContainer(1);
	public CraftingMenu(int containerId, Inventory inventory) {
		this(containerId, inventory, ContainerLevelAccess.NULL);
	}
	public CraftingMenu(int containerId, Inventory inventory, ContainerLevelAccess access) {
		super(MenuType.CRAFTING, containerId);
		this.access = access;
		addSlot(new Slot(resultSlots, 0, 124, 35) {
			@Override
			public boolean mayPlace(ItemStack stack) {
				return false;
			}
			@Override
			public void onTake(Player player, ItemStack stack) {
				consumeIngredients(player);
			}
		});
		for (int row = 0; row < 3; row++) {
			for (int col = 0; col < 3; col++) {
				addSlot(new Slot(craftSlots, col + row * 3, 30 + col * 18, 17 + row * 18));
			}
		}
		for (int row = 0; row < 3; row++) {
			for (int col = 0; col < 9; col++) {
				addSlot(new Slot(inventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
			}
		}
		for (int col = 0; col < 9; col++) {
			addSlot(new Slot(inventory, col, 8 + col * 18, 142));
		}
	}
	private CraftingInput input() {
		List<ItemStack> items = new ArrayList<>();
		for (int i = 0; i < 9; i++) {
			items.add(craftSlots.getItem(i));
		}
		return CraftingInput.of(3, 3, items);
	}
	private Optional<RecipeHolder<CraftingRecipe>> recipe() {
		return access.evaluate((level, pos) -> level.getRecipeManager().getRecipeFor(RecipeType.CRAFTING, input(), level)).flatMap(found -> found);
	}
	@Override
	public void slotsChanged(Container container) {
		resultSlots.setItem(0, recipe().map(holder -> holder.value().assemble(input(), null)).orElse(ItemStack.EMPTY));
	}
	private void consumeIngredients(Player player) {
		CraftingInput input = input();
		NonNullList<ItemStack> remaining = recipe().map(holder -> holder.value().getRemainingItems(input)).orElse(NonNullList.withSize(9, ItemStack.EMPTY));
		for (int i = 0; i < 9; i++) {
			craftSlots.removeItem(i, 1);
			if (!remaining.get(i).isEmpty()) {
				if (craftSlots.getItem(i).isEmpty()) {
					craftSlots.setItem(i, remaining.get(i));
				} else {
					player.getInventory().add(remaining.get(i));
				}
			}
		}
	}
	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		Slot slot = slots.get(index);
		if (!slot.hasItem()) {
			return ItemStack.EMPTY;
		}
		ItemStack stack = slot.getItem();
		ItemStack copy = stack.copy();
		boolean moved = index == 0 ? moveItemStackTo(stack, 10, 46, true)
				: index < 10 ? moveItemStackTo(stack, 10, 46, false)
				: moveItemStackTo(stack, 1, 10, false) || moveItemStackTo(stack, index < 37 ? 37 : 10, index < 37 ? 46 : 37, false);
		if (!moved) {
			return ItemStack.EMPTY;
		}
		if (stack.isEmpty()) {
			slot.setByPlayer(ItemStack.EMPTY);
		} else {
			slot.setChanged();
		}
		slot.onTake(player, copy);
		return copy;
	}
	@Override
	public boolean stillValid(Player player) {
		return true;
	}
	@Override
	public void removed(Player player) {
		super.removed(player);
		for (int i = 0; i < 9; i++) {
			ItemStack stack = craftSlots.removeItemNoUpdate(i);
			if (!stack.isEmpty()) {
				player.getInventory().add(stack);
			}
		}
	}
}
