package ixvorio.cyberware.common.block.entity;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.common.CyberwareConfig;
import ixvorio.cyberware.common.item.BlueprintItem;
import ixvorio.cyberware.common.registry.CyberwareBlockEntities;
import ixvorio.cyberware.common.registry.CyberwareTags;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;

/**
 * Scans the item in slot 0 onto the paper in slot 1. Every scan takes the configured time, uses
 * one paper and, at the scan chance, puts a blueprint of the item into slot 2; the item stays.
 */
public class ScannerBlockEntity extends BlockEntity {
	private static final int TICKS_PER_MOVE = 20;

	public final ItemStackHandler slots = new ItemStackHandler(3) {
		@Override
		public boolean isItemValid(int slot, ItemStack stack) {
			return isItemValidForSlot(slot, stack);
		}

		@Override
		protected void onContentsChanged(int slot) {
			setChanged();
			if (level != null && !level.isClientSide()) {
				level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_CLIENTS);
			}
		}
	};
	private final IItemHandler automation = new MachineItemHandler(slots, 2);

	/** Ticks into the current scan; kept below the scan time, so the menu's data slot carries it. */
	public int ticks;
	/** Where the head is going (x, z), where it came from, and the tick its move began. */
	public int ticksMove;
	public int x;
	public int lastX;
	public int z;
	public int lastZ;

	public ScannerBlockEntity(BlockPos pos, BlockState state) {
		super(CyberwareBlockEntities.SCANNER.get(), pos, state);
	}

	public static boolean isItemValidForSlot(int slot, ItemStack stack) {
		return switch (slot) {
			case 0 -> CyberwareAPI.canDeconstruct(stack);
			case 1 -> stack.is(CyberwareTags.PAPER);
			default -> false;
		};
	}

	/**
	 * The percent chance that a scan gives a blueprint. Stacks of undamageable items add the
	 * additional chance for each item past the first, up to 50 percent.
	 */
	public static float getChance(@Nullable Level level, ItemStack stack) {
		CyberwareConfig.Synced config = CyberwareConfig.get(level);
		float chance = config.scannerChance();
		if (!stack.isDamageableItem() && stack.getCount() > 1) {
			chance = Math.max(chance, Math.min(50, chance + config.scannerChanceAdditional() * (stack.getCount() - 1)));
		}
		return chance;
	}

	public IItemHandler getItemHandler(@Nullable Direction side) {
		return automation;
	}

	public boolean isUsableByPlayer(Player player) {
		return Container.stillValidBlockEntity(this, player);
	}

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
		// The head picks a new spot on the bed every second.
		if (scanner.ticks - scanner.ticksMove >= TICKS_PER_MOVE) {
			scanner.ticksMove = scanner.ticks;
			scanner.lastX = scanner.x;
			scanner.lastZ = scanner.z;
			scanner.x = level.getRandom().nextInt(11);
			scanner.z = level.getRandom().nextInt(11);
		}
		if (level.isClientSide() || scanner.ticks < CyberwareConfig.get(level).scannerTime()) {
			return;
		}
		scanner.ticks = 0;
		scanner.ticksMove = 0;
		ItemStack toScan = scanner.slots.getStackInSlot(0);
		if (level.getRandom().nextFloat() * 100 < getChance(level, toScan)) {
			scanner.slots.setStackInSlot(2, BlueprintItem.getBlueprintForItem(toScan));
		}
		scanner.slots.extractItem(1, 1, false);
	}

	@Override
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
		super.saveAdditional(tag, registries);
		tag.put("Inventory", slots.serializeNBT(registries));
		tag.putInt("Ticks", ticks);
	}

	@Override
	protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
		super.loadAdditional(tag, registries);
		slots.deserializeNBT(registries, tag.getCompound("Inventory"));
		ticks = tag.getInt("Ticks");
	}

	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
		return saveWithoutMetadata(registries);
	}

	@Override
	public Packet<ClientGamePacketListener> getUpdatePacket() {
		return ClientboundBlockEntityDataPacket.create(this);
	}
}
