package ixvorio.cyberware.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

/// The mod's key mappings. Hotkeys for single cyberware are bound in the radial menu instead.
public final class KeyBinds {

    /// Opens the radial menu of active cyberware.
    public static final KeyMapping MENU = new KeyMapping("key.cyberware.menu", InputConstants.KEY_R, "key.categories.cyberware");

    private KeyBinds() {}

    public static void register(RegisterKeyMappingsEvent event) {
        event.register(MENU);
    }
}
