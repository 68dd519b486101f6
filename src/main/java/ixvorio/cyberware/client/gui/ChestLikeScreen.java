/*
 * Base screen for chest-style containers whose height grows with the menu's row count. The
 * background is built from two slices of one texture: the container rows on top and the player
 * inventory section directly below. Tooltips are drawn after the normal render so they appear over
 * the slots.
 */
package ixvorio.cyberware.client.gui;

import ixvorio.cyberware.common.menu.ChestLikeMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public abstract class ChestLikeScreen<T extends ChestLikeMenu> extends AbstractContainerScreen<T> {
    private final ResourceLocation texture;

    protected ChestLikeScreen(T menu, Inventory inventory, Component name, ResourceLocation texture) {
        super(menu, inventory, name);
        this.texture = texture;
        // Eighteen pixels per row plus a fixed 114; three rows give 168, placing the inventory
        // label at 74.
        imageHeight = 114 + menu.getRows() * 18;
        inventoryLabelY = imageHeight - 94;
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        renderTooltip(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Draw the container rows, then the player inventory part of the texture below them
        int rowsHeight = (menu.getRows() * 18) + 17;
        guiGraphics.blit(texture, leftPos, topPos, 0, 0, imageWidth, rowsHeight);
        // The inventory section begins at v=126 in the texture and is 96 tall, drawn right under
        // the variable-height rows part.
        guiGraphics.blit(texture, leftPos, topPos + rowsHeight, 0, 126, imageWidth, 96);
    }
}
