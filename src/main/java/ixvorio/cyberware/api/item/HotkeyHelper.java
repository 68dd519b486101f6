/*
 * Binds a player's active cyberware to key numbers through the user data's key map. Assigning
 * first unbinds the item from any old key, so each item sits on at most one key. Removals mark the
 * data changed only when a binding was actually removed. Reading a key resolves the bound item
 * back to its installed stack.
 */
package ixvorio.cyberware.api.item;

import ixvorio.cyberware.api.CyberwareUserData;

import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/// Hotkey bindings of a player's active cyberware: one part per key, kept in the user data by item.
public final class HotkeyHelper {
    /**
     * Returned by `getHotkey` when the item has no key.
     */
    public static final int NONE = -1;

    private HotkeyHelper() {}

    public static void assignHotkey(CyberwareUserData data, ItemStack stack, int key) {
        removeHotkey(data, stack);
        // Using a key that is already taken replaces that key's earlier item.
        data.getHotkeys().put(key, stack.getItem());
        data.setChanged();
    }

    public static void removeHotkey(CyberwareUserData data, ItemStack stack) {
        if (data.getHotkeys().values().removeIf(item -> item == stack.getItem())) {
            data.setChanged();
        }
    }

    public static void removeHotkey(CyberwareUserData data, int key) {
        if (data.getHotkeys().remove(key) != null) {
            data.setChanged();
        }
    }

    public static int getHotkey(CyberwareUserData data, ItemStack stack) {
        for (Map.Entry<Integer, Item> entry : data.getHotkeys().entrySet()) {
            if (entry.getValue() == stack.getItem()) {
                return entry.getKey();
            }
        }
        return NONE;
    }

    public static ItemStack getStackForKey(CyberwareUserData data, int key) {
        Item item = data.getHotkeys().get(key);
        // A bound item that is no longer installed gives EMPTY.
        return item == null ? ItemStack.EMPTY : data.getCyberware(item);
    }
}
