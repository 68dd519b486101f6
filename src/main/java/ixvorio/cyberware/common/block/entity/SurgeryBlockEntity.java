/*
 * Plans and performs cyberware surgery on one patient. Each body region owns a run of flat slot
 * indexes. Three arrays line up on those indexes: slots holds the staged parts, slotsPlayer holds
 * a copy of what the patient has installed, and discardSlots marks installed parts for removal.
 * getFinalStack merges the three into what the patient would carry afterwards, and the conflict,
 * requirement, essence and essential checks all read through it. start sets progress to 1 and
 * closes the chamber two blocks below. The server tick then applies the plan at OPERATE_TICK and
 * reopens the chamber at SURGERY_TICKS, or earlier if the patient leaves before OPERATE_TICK.
 * setChanged pushes every change to clients.
 */
package ixvorio.cyberware.common.block.entity;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.api.CyberwareUserData;
import ixvorio.cyberware.api.item.BodyRegion;
import ixvorio.cyberware.api.item.Cyberware;
import ixvorio.cyberware.common.block.SurgeryChamberBlock;
import ixvorio.cyberware.common.item.CyberwareItem;
import ixvorio.cyberware.common.registry.CyberwareAttributes;
import ixvorio.cyberware.common.registry.CyberwareBlockEntities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.ItemStackHandler;

/**
 * The Robosurgeon: per body region ten staged slots (slots) over the patient's installed parts
 * (slotsPlayer) and removal marks (discardSlots); the surgery runs while the patient stands in the
 * chamber two blocks below.
 */
public class SurgeryBlockEntity extends InventoryBlockEntity {
	/**
	 * Region r, slot s maps to index r.ordinal() * SLOTS_PER_REGION + s, and dividing or taking
	 * the remainder by SLOTS_PER_REGION reverses it.
	 */
	public static final int SLOT_COUNT = BodyRegion.values().length * CyberwareUserData.SLOTS_PER_REGION;
	private static final int SURGERY_TICKS = 80;
	/**
	 * The midpoint at which the changes are applied. Before it, leaving the chamber aborts the
	 * run; after it, the run always continues to SURGERY_TICKS.
	 */
	private static final int OPERATE_TICK = 40;

	/** Client only: the local player is under surgery, for the blackout fade. */
	public static boolean workingOnPlayer;
	/**
	 * Written only by the client tick, and only while the local player is the patient.
	 */
	public static int playerProgressTicks;

	/**
	 * Refreshed by setPatient from the patient's live data, and saved and synced along with the
	 * staged slots.
	 */
	public final ItemStackHandler slotsPlayer = new ItemStackHandler(SLOT_COUNT);
	/**
	 * A mark only takes effect when the staged slot at the same index is empty, because any staged
	 * part replaces or adds to the installed one.
	 */
	public final boolean[] discardSlots = new boolean[SLOT_COUNT];
	/**
	 * One flag per region, set when an installed essential part would be lost and no essential
	 * part of the same side would remain.
	 */
	public final boolean[] missingEssentials = new boolean[BodyRegion.values().length];
	/**
	 * Recomputed by updateEssence from the final stacks and not saved. tolerance, by contrast, is
	 * read from the attribute in setPatient and saved.
	 */
	public int essence;
	public int tolerance;

	@Nullable
	private UUID patient;
	private int progressTicks;

	public SurgeryBlockEntity(BlockPos pos, BlockState state) {
		super(CyberwareBlockEntities.SURGERY.get(), pos, state, SLOT_COUNT);
	}

	/**
	 * Marks are cleared only when a different player becomes the patient, so the same player keeps
	 * their planned removals. Expects each region's installed list to have at least
	 * SLOTS_PER_REGION entries.
	 */
	public void setPatient(Player player) {
		CyberwareUserData data = CyberwareAPI.getUserData(player);
		if (!player.getUUID().equals(patient)) {
			Arrays.fill(discardSlots, false);
		}
		patient = player.getUUID();
		for (BodyRegion region : BodyRegion.values()) {
			List<ItemStack> installed = data.getInstalledCyberware(region);
			for (int i = 0; i < CyberwareUserData.SLOTS_PER_REGION; i++) {
				slotsPlayer.setStackInSlot(index(region, i), installed.get(i).copy());
			}
			// Runs once the region's slotsPlayer entries are filled, because isLost compares them
			// with the final stacks.
			updateEssential(region);
		}
		tolerance = (int) player.getAttributeValue(CyberwareAttributes.TOLERANCE);
		updateEssence();
		setChanged();
	}

	public boolean isPatient(Player player) {
		return player.getUUID().equals(patient);
	}

	@Nullable
	private Player getPatient() {
		// Null when there is no patient or when the patient is not in this level.
		return patient == null ? null : level.getPlayerByUUID(patient);
	}

	public boolean isWorking() {
		return progressTicks > 0;
	}

	/**
	 * A single removal mark counts as work even when nothing is staged.
	 */
	public boolean hasWork() {
		for (int i = 0; i < SLOT_COUNT; i++) {
			if (discardSlots[i] || !slots.getStackInSlot(i).isEmpty()) {
				return true;
			}
		}
		return false;
	}

	public void start() {
		progressTicks = 1;
		SurgeryChamberBlock.setOpen(level, worldPosition.below(2), false);
		setChanged();
	}

	/**
	 * The client counts progress on its own for the fade but never resets it. The reset to 0
	 * arrives from the server through setChanged.
	 */
	public static void tick(Level level, BlockPos pos, BlockState state, SurgeryBlockEntity surgery) {
		if (level.isClientSide()) {
			if (surgery.progressTicks > 0 && surgery.progressTicks < SURGERY_TICKS) {
				surgery.progressTicks++;
			}
			Player player = surgery.getPatient();
			if (player != null && player.isLocalPlayer()) {
				workingOnPlayer = surgery.progressTicks > 0 && surgery.progressTicks < SURGERY_TICKS;
				playerProgressTicks = surgery.progressTicks;
			}
			return;
		}
		if (surgery.progressTicks <= 0) {
			return;
		}
		// After start the first server tick makes progress 2, and OPERATE_TICK is reached 38 ticks
		// later.
		surgery.progressTicks++;
		Player player = surgery.getPatient();
		boolean inChamber = player != null && player.blockPosition().equals(pos.below(2));
		// The patient must stand exactly on the chamber block. If they are away at tick 40,
		// nothing is changed, and since 40 is not below OPERATE_TICK the run still carries on to
		// SURGERY_TICKS.
		if (surgery.progressTicks == OPERATE_TICK && inChamber) {
			surgery.operate(player);
		}
		// Example: a patient who steps out at tick 10 ends the run at once. One who steps out at
		// tick 50 leaves it running to 80.
		if (surgery.progressTicks >= SURGERY_TICKS || (!inChamber && surgery.progressTicks < OPERATE_TICK)) {
			surgery.progressTicks = 0;
			SurgeryChamberBlock.setOpen(level, pos.below(2), true);
			surgery.setChanged();
		}
	}

	/**
	 * Refreshes the snapshot first, so the plan is checked against what the player has right now.
	 * Rejected staged parts are pulled out, the final stacks are written to each region, any
	 * installed part that changed is handed back, and the staged slots and marks are cleared. A
	 * second setPatient then reloads the snapshot from the new data.
	 */
	private void operate(Player player) {
		CyberwareUserData data = CyberwareAPI.getUserData(player);
		setPatient(player);
		List<ItemStack> handBack = new ArrayList<>();
		for (int i = 0; i < SLOT_COUNT; i++) {
			ItemStack staged = slots.getStackInSlot(i);
			BodyRegion region = BodyRegion.values()[i / CyberwareUserData.SLOTS_PER_REGION];
			// Checks run in index order against the final stacks. A staged part removed here stops
			// counting for the parts checked after it.
			if (!staged.isEmpty() && (doesItemConflict(staged, region, i % CyberwareUserData.SLOTS_PER_REGION) || !areRequirementsFulfilled(staged, region, i % CyberwareUserData.SLOTS_PER_REGION))) {
				handBack.add(staged);
				slots.setStackInSlot(i, ItemStack.EMPTY);
			}
		}
		for (BodyRegion region : BodyRegion.values()) {
			List<ItemStack> before = new ArrayList<>(data.getInstalledCyberware(region));
			List<ItemStack> after = getFinalStacks(region);
			for (int i = 0; i < CyberwareUserData.SLOTS_PER_REGION; i++) {
				ItemStack old = before.get(i);
				// A replaced or discarded part goes back to the player as a copy of its
				// pre-surgery stack.
				if (!old.isEmpty() && !CyberwareAPI.areCyberwareStacksEqual(old, after.get(i))) {
					handBack.add(old.copy());
				}
			}
			data.setInstalledCyberware(region, after);
		}
		for (int i = 0; i < SLOT_COUNT; i++) {
			slots.setStackInSlot(i, ItemStack.EMPTY);
		}
		Arrays.fill(discardSlots, false);
		for (ItemStack stack : handBack) {
			player.getInventory().placeItemBackInInventory(stack);
		}
		// Reloads slotsPlayer, the essentials and the essence from the result. The marks stay
		// cleared because the patient is the same.
		setPatient(player);
	}

	private static boolean isEssential(ItemStack stack) {
		Cyberware cyberware = CyberwareAPI.getCyberware(stack);
		return cyberware != null && cyberware.isEssential(stack);
	}

	/** An essential part with no essential of its side left after the surgery. */
	private static boolean isLost(ItemStack part, List<ItemStack> after) {
		return isEssential(part) && after.stream().noneMatch(stack -> isEssential(stack) && CyberwareItem.side(stack) == CyberwareItem.side(part));
	}

	private static int index(BodyRegion region, int slotInRegion) {
		return region.ordinal() * CyberwareUserData.SLOTS_PER_REGION + slotInRegion;
	}

	private List<ItemStack> getFinalStacks(BodyRegion region) {
		List<ItemStack> stacks = new ArrayList<>();
		for (int i = 0; i < CyberwareUserData.SLOTS_PER_REGION; i++) {
			stacks.add(getFinalStack(index(region, i)));
		}
		return stacks;
	}

	/**
	 * An empty staged slot yields the installed part, or nothing when that part is marked. A
	 * staged part equal to the installed one adds to it: installed 1 plus staged 2 gives 3. Any
	 * other staged part replaces the installed one.
	 */
	private ItemStack getFinalStack(int index) {
		ItemStack staged = slots.getStackInSlot(index);
		ItemStack installed = slotsPlayer.getStackInSlot(index);
		if (staged.isEmpty()) {
			return discardSlots[index] ? ItemStack.EMPTY : installed.copy();
		}
		if (CyberwareAPI.areCyberwareStacksEqual(staged, installed)) {
			return installed.copyWithCount(installed.getCount() + staged.getCount());
		}
		return staged.copy();
	}

	/**
	 * Each requirement group is an any-of list, and every group must be matched by some final
	 * stack at an index other than skip. Passing skip asks whether the requirement would still be
	 * met without the part there. Stacks that are not cyberware always pass.
	 */
	private boolean requirementsMet(ItemStack stack, int skip) {
		Cyberware cyberware = CyberwareAPI.getCyberware(stack);
		if (cyberware == null) {
			return true;
		}
		for (List<Item> group : cyberware.getRequirements(stack)) {
			boolean met = false;
			for (int i = 0; i < SLOT_COUNT && !met; i++) {
				met = i != skip && group.contains(getFinalStack(i).getItem());
			}
			if (!met) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Compares the parts installed now, from slotsPlayer, against the final stacks of the same
	 * region.
	 */
	public void updateEssential(BodyRegion region) {
		List<ItemStack> after = getFinalStacks(region);
		boolean missing = false;
		for (int i = 0; i < CyberwareUserData.SLOTS_PER_REGION; i++) {
			missing |= isLost(slotsPlayer.getStackInSlot(index(region, i)), after);
		}
		missingEssentials[region.ordinal()] = missing;
	}

	public void updateEssence() {
		essence = 0;
		for (int i = 0; i < SLOT_COUNT; i++) {
			ItemStack stack = getFinalStack(i);
			Cyberware cyberware = CyberwareAPI.getCyberware(stack);
			if (cyberware != null) {
				essence += cyberware.getEssenceCost(stack);
			}
		}
	}

	/**
	 * Refuses to remove the part at this index if some other staged part needs its item and would
	 * lose that requirement without this index. Only staged parts are checked here; installed
	 * dependants are handled by disableDependants.
	 */
	public boolean canDisableItem(ItemStack stack, BodyRegion region, int slotInRegion) {
		if (stack.isEmpty()) {
			return true;
		}
		int index = index(region, slotInRegion);
		for (int i = 0; i < SLOT_COUNT; i++) {
			ItemStack staged = slots.getStackInSlot(i);
			if (i != index && !staged.isEmpty() && needs(staged, stack.getItem()) && !requirementsMet(staged, index)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Marks for removal each installed part that needs this item, has no staged replacement and
	 * would lose its requirement without this index, then repeats the check for the part just
	 * marked. A slot is marked at most once, so the cascade ends after at most SLOT_COUNT steps.
	 */
	public void disableDependants(ItemStack stack, BodyRegion region, int slotInRegion) {
		if (stack.isEmpty()) {
			return;
		}
		int index = index(region, slotInRegion);
		for (int i = 0; i < SLOT_COUNT; i++) {
			ItemStack installed = slotsPlayer.getStackInSlot(i);
			if (i != index && !discardSlots[i] && slots.getStackInSlot(i).isEmpty() && !installed.isEmpty()
					&& needs(installed, stack.getItem()) && !requirementsMet(installed, index)) {
				discardSlots[i] = true;
				disableDependants(installed, BodyRegion.values()[i / CyberwareUserData.SLOTS_PER_REGION], i % CyberwareUserData.SLOTS_PER_REGION);
			}
		}
	}

	/**
	 * For each requirement group, unmarks the first marked installed part that satisfies it and
	 * recurses into that part's own requirements. The break restores one part per group. Each step
	 * clears a mark, so the recursion ends.
	 */
	public void enableDependsOn(ItemStack stack, BodyRegion region, int slotInRegion) {
		Cyberware cyberware = CyberwareAPI.getCyberware(stack);
		if (cyberware == null) {
			return;
		}
		for (List<Item> group : cyberware.getRequirements(stack)) {
			for (int i = 0; i < SLOT_COUNT; i++) {
				ItemStack installed = slotsPlayer.getStackInSlot(i);
				if (discardSlots[i] && group.contains(installed.getItem())) {
					discardSlots[i] = false;
					enableDependsOn(installed, BodyRegion.values()[i / CyberwareUserData.SLOTS_PER_REGION], i % CyberwareUserData.SLOTS_PER_REGION);
					break;
				}
			}
		}
	}

	private static boolean needs(ItemStack stack, Item item) {
		Cyberware cyberware = CyberwareAPI.getCyberware(stack);
		return cyberware != null && cyberware.getRequirements(stack).stream().anyMatch(group -> group.contains(item));
	}

	/**
	 * A conflict is another final stack of the same item, so duplicates are not allowed, or an
	 * incompatibility declared by either part. Final stacks that are not cyberware are ignored, as
	 * is this part's own index.
	 */
	public boolean doesItemConflict(ItemStack stack, BodyRegion region, int slotInRegion) {
		Cyberware cyberware = CyberwareAPI.getCyberware(stack);
		int index = index(region, slotInRegion);
		for (int i = 0; i < SLOT_COUNT; i++) {
			ItemStack other = getFinalStack(i);
			Cyberware otherCyberware = CyberwareAPI.getCyberware(other);
			if (i != index && otherCyberware != null && (other.is(stack.getItem())
					|| (cyberware != null && cyberware.isIncompatible(stack, other)) || otherCyberware.isIncompatible(other, stack))) {
				return true;
			}
		}
		return false;
	}

	public boolean areRequirementsFulfilled(ItemStack stack, BodyRegion region, int slotInRegion) {
		return requirementsMet(stack, index(region, slotInRegion));
	}

	/**
	 * On the server, the block update makes clients request getUpdatePacket, so each change here
	 * reaches them as the full saved tag.
	 */
	@Override
	public void setChanged() {
		super.setChanged();
		if (level != null && !level.isClientSide()) {
			level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_CLIENTS);
		}
	}

	@Override
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
		super.saveAdditional(tag, registries);
		// Stored as one byte per slot, 1 for marked and 0 for not.
		byte[] discard = new byte[SLOT_COUNT];
		for (int i = 0; i < SLOT_COUNT; i++) {
			discard[i] = (byte) (discardSlots[i] ? 1 : 0);
		}
		tag.putByteArray("Discard", discard);
		tag.put("Player", slotsPlayer.serializeNBT(registries));
		tag.putInt("Tolerance", tolerance);
		if (patient != null) {
			tag.putUUID("Patient", patient);
		}
		tag.putInt("Progress", progressTicks);
	}

	@Override
	protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
		super.loadAdditional(tag, registries);
		byte[] discard = tag.getByteArray("Discard");
		for (int i = 0; i < SLOT_COUNT; i++) {
			// A missing or shorter array leaves the remaining slots unmarked.
			discardSlots[i] = i < discard.length && discard[i] != 0;
		}
		patient = tag.hasUUID("Patient") ? tag.getUUID("Patient") : null;
		progressTicks = tag.getInt("Progress");
		slotsPlayer.deserializeNBT(registries, tag.getCompound("Player"));
		tolerance = tag.getInt("Tolerance");
		// The essentials and the essence are derived from the loaded slots instead of being saved.
		for (BodyRegion region : BodyRegion.values()) {
			updateEssential(region);
		}
		updateEssence();
	}

	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
		// Clients receive the full state, including the patient and the progress that the client
		// tick relies on.
		return saveWithoutMetadata(registries);
	}

	@Override
	public Packet<ClientGamePacketListener> getUpdatePacket() {
		return ClientboundBlockEntityDataPacket.create(this);
	}
}
