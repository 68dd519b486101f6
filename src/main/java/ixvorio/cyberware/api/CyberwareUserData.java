/*
 * Keeps ten slots per body region, a key-to-item hotkey map, HUD settings and power state. After
 * each bulk change, `update` recomputes essence, capacity and the infinite-power flag from the
 * installed stacks. Setters and bulk changes raise a changed flag that `pollChanged` reads and
 * clears, so a caller can sync only when something moved. Power is drawn from `storedPower`, which
 * `update` clamps to capacity, and a creative battery installed anywhere makes draws free. NBT
 * round-trips slots, hotkeys, HUD and power state, then calls `update`, so the derived totals are
 * never stored.
 */
package ixvorio.cyberware.api;

import ixvorio.cyberware.api.item.BodyRegion;
import ixvorio.cyberware.api.item.Cyberware;
import ixvorio.cyberware.api.item.SidedLimb;
import ixvorio.cyberware.common.item.BodyPartItem;
import ixvorio.cyberware.common.registry.CyberwareItems;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.common.util.INBTSerializable;

/// The cyberware installed in one entity, its power store and its HUD settings. Held as a data
/// attachment (`CyberwareAttachments.USER_DATA`); read it through `CyberwareAPI.getUserData`.
public class CyberwareUserData implements INBTSerializable<CompoundTag> {
    /**
     * Fixed slot count per region; `setInstalledCyberware` and `deserializeNBT` ignore any stacks
     * past the tenth.
     */
    public static final int SLOTS_PER_REGION = 10;
    public static final int DEFAULT_HUD_COLOR = 0x00FFFF;

    /**
     * The EnumMap iterates in `BodyRegion` order, so serialization and the loops over `values()`
     * walk the regions in that order.
     */
    private final Map<BodyRegion, NonNullList<ItemStack>> installed = new EnumMap<>(BodyRegion.class);
    /**
     * Maps a key number to an item; `HotkeyHelper` keeps each item on at most one key.
     */
    private final Map<Integer, Item> hotkeys = new HashMap<>();
    private CompoundTag hudData = new CompoundTag();
    private int hudColor = DEFAULT_HUD_COLOR;
    private boolean openedRadialMenu;
    /**
     * Raised by `setChanged` and cleared only by `pollChanged`.
     */
    private boolean changed;

    /**
     * Essence and capacity are derived by `update` and never read from NBT.
     */
    private int essence;
    private int storedPower;
    private int capacity;
    private boolean infinitePower;
    /**
     * Items whose last `usePower` call failed; keyed by item, so two installed stacks of the same
     * item share one powered state.
     */
    private final Set<Item> unpowered = new HashSet<>();

    public CyberwareUserData() {
        // Every region gets its ten empty slots first, because `resetToNatural` looks each region
        // up in this map.
        for (BodyRegion region : BodyRegion.values()) {
            installed.put(region, NonNullList.withSize(SLOTS_PER_REGION, ItemStack.EMPTY));
        }
        resetToNatural();
    }

    /// Removes all cyberware and puts back one natural part per region and side.
    public void resetToNatural() {
        for (NonNullList<ItemStack> slots : installed.values()) {
            Collections.fill(slots, ItemStack.EMPTY);
        }
        // Each registered `BodyPartItem` goes into the first empty slot of its region, so two
        // natural parts for `ARM` land in slots 0 and 1.
        for (var entry : CyberwareItems.getCyberware()) {
            if (entry.get() instanceof BodyPartItem part) {
                ItemStack stack = new ItemStack(part);
                NonNullList<ItemStack> slots = installed.get(part.getBodyRegion(stack));
                int free = 0;
                while (!slots.get(free).isEmpty()) {
                    free++;
                }
                slots.set(free, stack);
            }
        }
        hotkeys.clear();
        // Stored power drops to zero, while the HUD settings and the radial-menu flag are kept.
        storedPower = 0;
        unpowered.clear();
        update();
    }

    public List<ItemStack> getInstalledCyberware(BodyRegion region) {
        // Read-only view of the live slot list, so later installs show through it.
        return Collections.unmodifiableList(installed.get(region));
    }

    /// Replaces a region's installed cyberware (copied; up to ten stacks).
    public void setInstalledCyberware(BodyRegion region, List<ItemStack> stacks) {
        NonNullList<ItemStack> slots = installed.get(region);
        for (int i = 0; i < SLOTS_PER_REGION; i++) {
            // Stacks are copied, so the caller's list stays separate; with three stacks given,
            // slots 3 to 9 become empty.
            slots.set(i, i < stacks.size() ? stacks.get(i).copy() : ItemStack.EMPTY);
        }
        // Bindings to items that are no longer installed in any region are dropped.
        hotkeys.values().removeIf(item -> !isCyberwareInstalled(item));
        update();
    }

    /**
     * Returns the first matching stack in region-then-slot order, or EMPTY; the stored stack
     * itself is returned, not a copy.
     */
    public ItemStack getCyberware(ItemLike item) {
        for (NonNullList<ItemStack> slots : installed.values()) {
            for (ItemStack stack : slots) {
                if (stack.is(item.asItem())) {
                    return stack;
                }
            }
        }
        return ItemStack.EMPTY;
    }

    public ItemStack getCyberware(ItemStack stack) {
        return stack.isEmpty() ? ItemStack.EMPTY : getCyberware(stack.getItem());
    }

    public boolean isCyberwareInstalled(ItemLike item) {
        return !getCyberware(item).isEmpty();
    }

    public boolean hasEssential(BodyRegion region) {
        for (ItemStack stack : installed.get(region)) {
            Cyberware cyberware = CyberwareAPI.getCyberware(stack);
            if (cyberware != null && cyberware.isEssential(stack)) {
                return true;
            }
        }
        return false;
    }

    public boolean hasEssential(BodyRegion region, SidedLimb.Side side) {
        return !getEssential(region, side).isEmpty();
    }

    public ItemStack getEssential(BodyRegion region, SidedLimb.Side side) {
        for (ItemStack stack : installed.get(region)) {
            Cyberware cyberware = CyberwareAPI.getCyberware(stack);
            // A non-sided part, or a sided part whose side is null, never matches.
            if (cyberware instanceof SidedLimb limb && cyberware.isEssential(stack) && limb.getSide(stack) == side) {
                return stack;
            }
        }
        return ItemStack.EMPTY;
    }

    /// Installed parts with an active ability, in region and slot order (the same on both sides).
    public List<ItemStack> getActiveItems() {
        List<ItemStack> active = new ArrayList<>();
        for (BodyRegion region : BodyRegion.values()) {
            for (ItemStack stack : installed.get(region)) {
                Cyberware cyberware = CyberwareAPI.getCyberware(stack);
                if (cyberware != null && cyberware.hasActiveAbility(stack)) {
                    active.add(stack);
                }
            }
        }
        return active;
    }

    /// Total essence cost of the installed cyberware, held against the TOLERANCE attribute.
    public int getEssence() {
        return essence;
    }

    public Map<Integer, Item> getHotkeys() {
        return hotkeys;
    }

    public CompoundTag getHudData() {
        return hudData;
    }

    public void setHudData(CompoundTag hudData) {
        this.hudData = hudData.copy();
        setChanged();
    }

    public int getHudColorHex() {
        return hudColor;
    }

    /**
     * Splits the 24-bit RGB value into floats from 0 to 1; the default `0x00FFFF` gives {0, 1, 1}.
     */
    public float[] getHudColor() {
        return new float[] { (hudColor >> 16 & 0xFF) / 255f, (hudColor >> 8 & 0xFF) / 255f, (hudColor & 0xFF) / 255f };
    }

    public void setHudColor(int color) {
        // Only the low 24 RGB bits are kept, so any alpha bits are dropped.
        hudColor = color & 0xFFFFFF;
        setChanged();
    }

    public void setHudColor(float[] color) {
        // Each channel is scaled to 0..255, rounded and packed, so {0, 1, 1} gives `0x00FFFF`.
        setHudColor(Math.round(color[0] * 255) << 16 | Math.round(color[1] * 255) << 8 | Math.round(color[2] * 255));
    }

    public boolean hasOpenedRadialMenu() {
        return openedRadialMenu;
    }

    public void setOpenedRadialMenu(boolean openedRadialMenu) {
        this.openedRadialMenu = openedRadialMenu;
        setChanged();
    }

    public int getStoredPower() {
        // With infinite power the store always reports full, equal to capacity.
        return infinitePower ? capacity : storedPower;
    }

    public int getCapacity() {
        return capacity;
    }

    public int addPower(int amount) {
        // Accepts at most the free room and never a negative amount: with capacity 100 and 80
        // stored, an offer of 50 accepts 20. With infinite power the whole amount is accepted and
        // the store is unchanged. This method sets no changed flag.
        int accepted = infinitePower ? amount : Math.max(0, Math.min(amount, capacity - storedPower));
        storedPower += infinitePower ? 0 : accepted;
        return accepted;
    }

    /// Draws power for `user`. When too little is stored nothing is drawn, the part counts as
    /// unpowered until a later draw succeeds, and false is returned.
    public boolean usePower(ItemStack user, int amount) {
        boolean powered = infinitePower || storedPower >= amount;
        if (powered) {
            storedPower -= infinitePower ? 0 : amount;
        }
        // `remove` and `add` return true only when the set actually changes, so the flag is raised
        // only when the part's powered state flips.
        if (powered ? unpowered.remove(user.getItem()) : unpowered.add(user.getItem())) {
            setChanged();
        }
        return powered;
    }

    public boolean isPowered(ItemStack user) {
        return !unpowered.contains(user.getItem());
    }

    public void setChanged() {
        changed = true;
    }

    /**
     * Reports whether anything changed since the last poll and resets the flag.
     */
    public boolean pollChanged() {
        boolean wasChanged = changed;
        changed = false;
        return wasChanged;
    }

    /**
     * Sums essence cost and capacity over all slots, so a stack with a negative essence cost
     * lowers the total.
     */
    private void update() {
        essence = 0;
        capacity = 0;
        infinitePower = false;
        for (NonNullList<ItemStack> slots : installed.values()) {
            for (ItemStack stack : slots) {
                Cyberware cyberware = CyberwareAPI.getCyberware(stack);
                if (cyberware != null) {
                    essence += cyberware.getEssenceCost(stack);
                    capacity += cyberware.getCapacity(stack);
                }
                // A creative battery in any slot turns infinite power on.
                infinitePower |= stack.is(CyberwareItems.CREATIVE_BATTERY.get());
            }
        }
        // Clamps stored power when capacity shrinks: 150 stored with a new capacity of 100 leaves
        // 100.
        storedPower = Math.min(storedPower, capacity);
        setChanged();
    }

    @Override
    public CompoundTag serializeNBT(HolderLookup.Provider provider) {
        CompoundTag tag = new CompoundTag();
        CompoundTag regions = new CompoundTag();
        // Each region becomes a list of ten stack tags under its enum name; empty slots are
        // written too, so slot indices survive the round trip.
        installed.forEach((region, slots) -> {
            ListTag list = new ListTag();
            for (ItemStack stack : slots) {
                list.add(stack.saveOptional(provider));
            }
            regions.put(region.name(), list);
        });
        tag.put("Installed", regions);

        CompoundTag keys = new CompoundTag();
        // Hotkey numbers are written as string keys mapped to item ids.
        hotkeys.forEach((key, item) -> keys.putString(key.toString(), BuiltInRegistries.ITEM.getKey(item).toString()));
        tag.put("Hotkeys", keys);
        tag.put("HudData", hudData.copy());
        tag.putInt("HudColor", hudColor);
        tag.putBoolean("OpenedRadialMenu", openedRadialMenu);

        tag.putInt("Power", storedPower);
        ListTag off = new ListTag();
        for (Item item : unpowered) {
            off.add(StringTag.valueOf(BuiltInRegistries.ITEM.getKey(item).toString()));
        }
        tag.put("Unpowered", off);
        return tag;
    }

    @Override
    public void deserializeNBT(HolderLookup.Provider provider, CompoundTag tag) {
        CompoundTag regions = tag.getCompound("Installed");
        installed.forEach((region, slots) -> {
            // A missing region reads as an empty list and clears all ten slots; entries past the
            // tenth are ignored.
            ListTag list = regions.getList(region.name(), Tag.TAG_COMPOUND);
            for (int i = 0; i < SLOTS_PER_REGION; i++) {
                slots.set(i, i < list.size() ? ItemStack.parseOptional(provider, list.getCompound(i)) : ItemStack.EMPTY);
            }
        });

        hotkeys.clear();
        CompoundTag keys = tag.getCompound("Hotkeys");
        for (String key : keys.getAllKeys()) {
            // The string keys are parsed back into integer key numbers.
            hotkeys.put(Integer.parseInt(key), BuiltInRegistries.ITEM.get(ResourceLocation.parse(keys.getString(key))));
        }
        hudData = tag.getCompound("HudData");
        // A tag without `HudColor` falls back to the default.
        hudColor = tag.contains("HudColor") ? tag.getInt("HudColor") : DEFAULT_HUD_COLOR;
        openedRadialMenu = tag.getBoolean("OpenedRadialMenu");

        storedPower = tag.getInt("Power");
        unpowered.clear();
        ListTag off = tag.getList("Unpowered", Tag.TAG_STRING);
        for (int i = 0; i < off.size(); i++) {
            unpowered.add(BuiltInRegistries.ITEM.get(ResourceLocation.parse(off.getString(i))));
        }
        // Recomputes the derived totals and clamps the loaded power to the restored capacity.
        update();
    }
}
