/*
 * Base for the mod's machine screens. It adds a tooltip pass after the normal container rendering,
 * so subclasses get tooltips for hovered items without overriding `render` themselves.
 */
package ixvorio.cyberware.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class MachineScreen<T extends AbstractContainerMenu> extends AbstractContainerScreen<T> {
    protected MachineScreen(T menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);
        // Drawn after `super.render`, so the tooltip lies above the slots and widgets.
        renderTooltip(graphics, mouseX, mouseY);
    }
}
