/*
 * Block entity for a table that breaks items into components and builds new items from a blueprint
 * plus components. smash consumes one item from slot 0, rolls its components, loses some according
 * to difficulty, may turn one paper into a blueprint, and sorts the results into the component
 * slots. Any change to slots 2 to 8 recomputes the previewed result in slot 9 through
 * updateRecipe, and extracting that result calls subtractResources to consume the ingredients. The
 * table also keeps a per-player map of archive positions that is saved with the block.
 */
package ixvorio.cyberware.common.block.entity;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.api.item.Blueprint;
import ixvorio.cyberware.common.CyberwareConfig;
import ixvorio.cyberware.common.item.BlueprintItem;
import ixvorio.cyberware.common.network.EngineeringSmashPayload;
import ixvorio.cyberware.common.recipe.Deconstruction;
import ixvorio.cyberware.common.recipe.EngineeringRecipe;
import ixvorio.cyberware.common.registry.CyberwareBlockEntities;
import ixvorio.cyberware.common.registry.CyberwareTags;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Slots: 0 item to deconstruct, 1 paper, 2-7 components, 8 blueprint, 9 result. Extracting the
 * result consumes one craft's ingredients.
 */
public class EngineeringTableBlockEntity extends InventoryBlockEntity {
	private static final int RESULT_SLOT = 9;

	/**
	 * Keys are strings and values are positions, saved as longs under LastPlayerArchive; this
	 * class only saves, loads and exposes the map.
	 */
	public final Map<String, BlockPos> lastPlayerArchive = new HashMap<>();
	public float clickedTime = -100;
	/**
	 * Set while this class writes slots itself, so those writes do not start a nested
	 * updateRecipe.
	 */
	private boolean updating;
	/**
	 * Stays false until the first updateRecipe that finds a level; tick uses it to fill the result
	 * slot once the level is available after loading.
	 */
	private boolean recipeChecked;

	public EngineeringTableBlockEntity(BlockPos pos, BlockState state) {
		super(CyberwareBlockEntities.ENGINEERING_TABLE.get(), pos, state, 10);
	}

	@Override
	protected boolean isItemValid(int slot, ItemStack stack) {
		return switch (slot) {
			case 0 -> CyberwareAPI.canDeconstruct(stack);
			case 1 -> stack.is(CyberwareTags.PAPER);
			case 8 -> stack.getItem() instanceof Blueprint;
			// insertItem refuses everything for the result slot; only setStackInSlot in
			// updateRecipe fills it.
			case RESULT_SLOT -> false;
			default -> stack.is(CyberwareTags.COMPONENTS);
		};
	}

	@Override
	protected void onTaken(int slot) {
		if (slot == RESULT_SLOT) {
			subtractResources();
		}
	}

	@Override
	protected void onContentsChanged(int slot) {
		setChanged();
		// Slots 2 to 7 (components) and 8 (blueprint) feed the recipe; changes to slot 0, slot 1
		// or the result slot do not trigger a recompute.
		if (slot >= 2 && slot <= 8 && !updating) {
			updateRecipe();
		}
	}

	public static float getBlueprintChance(@Nullable Level level, ItemStack stack) {
		float chance = CyberwareConfig.get(level).engineeringChance();
		if (stack.isDamageableItem() && stack.getMaxDamage() > 0) {
			// Scales the configured chance by the remaining durability; for example, a chance of
			// 20 with 30 of 120 damage gives 20 × 0.75 = 15, which smash reads as a percent
			// against nextFloat() × 100.
			chance *= 1F - (float) stack.getDamageValue() / stack.getMaxDamage();
		}
		return chance;
	}

	public static int getComponentsLost(Difficulty difficulty) {
		return switch (difficulty) {
			case PEACEFUL, EASY -> 0;
			case NORMAL -> 1;
			case HARD -> 2;
		};
	}

	public static void tick(Level level, BlockPos pos, BlockState state, EngineeringTableBlockEntity table) {
		if (!table.recipeChecked) {
			table.updateRecipe();
		}
	}

	private List<ItemStack> getComponents() {
		List<ItemStack> components = new ArrayList<>();
		for (int i = 2; i < 8; i++) {
			components.add(slots.getStackInSlot(i));
		}
		return components;
	}

	private Optional<RecipeHolder<EngineeringRecipe>> findRecipe() {
		ItemStack blueprint = slots.getStackInSlot(8);
		ItemStack target = blueprint.getItem() instanceof Blueprint bp ? bp.getTarget(blueprint) : ItemStack.EMPTY;
		return EngineeringRecipe.find(level, target, getComponents());
	}

	public void updateRecipe() {
		// Without a level no recipe lookup is possible; recipeChecked stays false, so the next
		// tick tries again.
		if (level == null) {
			return;
		}
		recipeChecked = true;
		ItemStack result = findRecipe().map(holder -> holder.value().result().copy()).orElse(ItemStack.EMPTY);
		// The result is written only when it differs, which avoids a change notification on every
		// recompute.
		if (!ItemStack.matches(result, slots.getStackInSlot(RESULT_SLOT))) {
			updating = true;
			slots.setStackInSlot(RESULT_SLOT, result);
			updating = false;
		}
	}

	public void subtractResources() {
		Optional<RecipeHolder<EngineeringRecipe>> recipe = findRecipe();
		if (recipe.isPresent()) {
			// consume returns what remains of the component stacks, and those are written back
			// slot by slot starting at slot 2.
			List<ItemStack> remaining = recipe.get().value().consume(getComponents());
			// Prevents a recompute after each single write, which would see a half-updated set of
			// components; one updateRecipe runs after all the writes, and it also runs when no
			// recipe matches.
			updating = true;
			for (int i = 0; i < remaining.size(); i++) {
				slots.setStackInSlot(2 + i, remaining.get(i));
			}
			updating = false;
		}
		updateRecipe();
	}

	public void smash() {
		ItemStack toDestroy = slots.getStackInSlot(0);
		// Runs only on the server, and only with a non-empty, deconstructable item in slot 0.
		if (!(level instanceof ServerLevel serverLevel) || toDestroy.isEmpty() || !CyberwareAPI.canDeconstruct(toDestroy)) {
			return;
		}
		// Only one item is rolled per smash, whatever the stack count.
		ItemStack destroyed = toDestroy.copyWithCount(1);
		List<ItemStack> components = Deconstruction.rollComponents(serverLevel, worldPosition, destroyed, null);
		// Losses are taken before any blueprint joins the list, so a blueprint is never lost. For
		// example, on HARD with [2 of A, 1 of B], two random units are removed, and a stack that
		// reaches zero is dropped from the list.
		for (int lost = getComponentsLost(level.getDifficulty()); lost > 0 && !components.isEmpty(); lost--) {
			int index = level.getRandom().nextInt(components.size());
			components.get(index).shrink(1);
			if (components.get(index).isEmpty()) {
				components.remove(index);
			}
		}
		// Needs at least one paper in slot 1. The roll passes when a value uniform in 0 to 100
		// falls below the chance, and the paper is consumed only on success.
		if (!slots.getStackInSlot(1).isEmpty() && level.getRandom().nextFloat() * 100 < getBlueprintChance(level, destroyed)) {
			slots.extractItem(1, 1, false);
			ItemStack blueprint = BlueprintItem.getBlueprintForItem(destroyed);
			if (slots.getStackInSlot(8).isEmpty()) {
				slots.setStackInSlot(8, blueprint);
			} else {
				components.add(blueprint);
			}
		}
		// The source item is removed only after rolling, so the copy used above stays independent
		// of the slot.
		slots.extractItem(0, 1, false);

		for (ItemStack component : components) {
			for (int i = 2; i < 8 && !component.isEmpty(); i++) {
				// Each stack is offered to slots 2 to 7 in order, and whatever they refuse is
				// popped above the table. These insertions call onContentsChanged, so the
				// previewed result updates as components arrive.
				component = slots.insertItem(i, component, false);
			}
			if (!component.isEmpty()) {
				Block.popResource(level, worldPosition.above(), component);
			}
		}
		// Players within 64 blocks of the table's centre are told which item was smashed there.
		PacketDistributor.sendToPlayersNear(serverLevel, null, worldPosition.getX() + 0.5, worldPosition.getY() + 0.5,
				worldPosition.getZ() + 0.5, 64, new EngineeringSmashPayload(worldPosition, destroyed));
	}

	@Override
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
		super.saveAdditional(tag, registries);
		CompoundTag archives = new CompoundTag();
		lastPlayerArchive.forEach((player, pos) -> archives.putLong(player, pos.asLong()));
		tag.put("LastPlayerArchive", archives);
	}

	@Override
	protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
		super.loadAdditional(tag, registries);
		lastPlayerArchive.clear();
		CompoundTag archives = tag.getCompound("LastPlayerArchive");
		for (String player : archives.getAllKeys()) {
			lastPlayerArchive.put(player, BlockPos.of(archives.getLong(player)));
		}
	}
}
