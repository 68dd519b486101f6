/*
 * Runs a scanner with the item to copy in slot 0, paper in slot 1 and the output in slot 2. While
 * canScan holds, tick counts ticks up, and every TICKS_PER_MOVE ticks it picks a new random head
 * position, keeping the previous one in lastX and lastZ. When the count reaches the configured
 * scanner time on the server, one roll against getChance decides whether a blueprint goes into
 * slot 2. One paper is spent either way, and the count restarts. Only the tick count is saved.
 */
package ixvorio.cyberware.common.block.entity;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.common.CyberwareConfig;
import ixvorio.cyberware.common.item.BlueprintItem;
import ixvorio.cyberware.common.registry.CyberwareBlockEntities;
import ixvorio.cyberware.common.registry.CyberwareTags;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Scans the item in slot 0 onto paper from slot 1; each scan uses one paper and at the chance puts
 * a blueprint in slot 2.
 */
public class ScannerBlockEntity extends InventoryBlockEntity {
	/**
	 * Ticks between random head moves.
	 */
	private static final int TICKS_PER_MOVE = 20;

	/**
	 * Resets to 0 whenever canScan fails or a scan completes, so taking out the item or the paper
	 * loses all progress.
	 */
	public int ticks;
	public int ticksMove;
	public int x;
	public int lastX;
	public int z;
	public int lastZ;

	public ScannerBlockEntity(BlockPos pos, BlockState state) {
		super(CyberwareBlockEntities.SCANNER.get(), pos, state, 3);
	}

	@Override
	protected boolean isItemValid(int slot, ItemStack stack) {
		return isItemValidForSlot(slot, stack);
	}

	/**
	 * Static so it can be called without an instance. Slot 2 matches no case and so accepts
	 * nothing through this check, which makes it output only.
	 */
	public static boolean isItemValidForSlot(int slot, ItemStack stack) {
		return switch (slot) {
			case 0 -> CyberwareAPI.canDeconstruct(stack);
			case 1 -> stack.is(CyberwareTags.PAPER);
			default -> false;
		};
	}

	/**
	 * Gives a percentage. Stacks of more than one non-damageable item add scannerChanceAdditional
	 * for each extra item, capped at 50, but the result never drops below the base. Example: base
	 * 10, additional 5 and count 4 give min(50, 25) = 25. A base of 60 stays 60, because the max
	 * keeps it above the cap.
	 */
	public static float getChance(@Nullable Level level, ItemStack stack) {
		CyberwareConfig.Synced config = CyberwareConfig.get(level);
		float chance = config.scannerChance();
		if (!stack.isDamageableItem() && stack.getCount() > 1) {
			chance = Math.max(chance, Math.min(50, chance + config.scannerChanceAdditional() * (stack.getCount() - 1)));
		}
		return chance;
	}

	/**
	 * Requiring an empty output slot means a finished blueprint is never overwritten.
	 */
	private boolean canScan() {
		return !slots.getStackInSlot(0).isEmpty() && !slots.getStackInSlot(1).isEmpty() && slots.getStackInSlot(2).isEmpty();
	}

	public static void tick(Level level, BlockPos pos, BlockState state, ScannerBlockEntity scanner) {
		if (!scanner.canScan()) {
			scanner.ticks = 0;
			scanner.ticksMove = 0;
			return;
		}
		scanner.ticks++;
		if (scanner.ticks - scanner.ticksMove >= TICKS_PER_MOVE) {
			scanner.ticksMove = scanner.ticks;
			scanner.lastX = scanner.x;
			scanner.lastZ = scanner.z;
			// nextInt(11) gives 0 to 10 inclusive on each axis.
			scanner.x = level.getRandom().nextInt(11);
			scanner.z = level.getRandom().nextInt(11);
		}
		// Clients only animate the head. The scan result is decided on the server alone.
		if (level.isClientSide() || scanner.ticks < CyberwareConfig.get(level).scannerTime()) {
			return;
		}
		scanner.ticks = 0;
		scanner.ticksMove = 0;
		ItemStack toScan = scanner.slots.getStackInSlot(0);
		// nextFloat() * 100 lies in [0, 100), so a chance of 25 succeeds a quarter of the time, 0
		// never succeeds and 100 always does.
		if (level.getRandom().nextFloat() * 100 < getChance(level, toScan)) {
			scanner.slots.setStackInSlot(2, BlueprintItem.getBlueprintForItem(toScan));
		}
		// The paper is spent even when the roll fails. The scanned item in slot 0 is not consumed.
		scanner.slots.extractItem(1, 1, false);
	}

	@Override
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
		super.saveAdditional(tag, registries);
		tag.putInt("Ticks", ticks);
	}

	@Override
	protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
		super.loadAdditional(tag, registries);
		ticks = tag.getInt("Ticks");
	}
}
