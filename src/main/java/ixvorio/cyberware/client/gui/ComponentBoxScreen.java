/*
 * Screen for the component box, which takes its entire layout from the chest-like base and only
 * supplies its own background texture.
 */
package ixvorio.cyberware.client.gui;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.common.menu.ComponentBoxMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class ComponentBoxScreen extends ChestLikeScreen<ComponentBoxMenu> {
    public static final ResourceLocation TEXTURE = CyberwareAPI.id("textures/gui/component_box.png");

    public ComponentBoxScreen(ComponentBoxMenu menu, Inventory inventory, Component name) {
        super(menu, inventory, name, TEXTURE);
    }
}
