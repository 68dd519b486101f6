/*
 * Draws the scanner's screen: the background texture, a progress bar sized from the menu's tick
 * count against the scan time configured for the scanner's level, and, while slot 0 holds an item,
 * that item's destroy chance.
 */
package ixvorio.cyberware.client.gui;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.common.CyberwareConfig;
import ixvorio.cyberware.common.block.entity.ScannerBlockEntity;
import ixvorio.cyberware.common.menu.ScannerMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class ScannerScreen extends MachineScreen<ScannerMenu> {
    private static final ResourceLocation TEXTURE = CyberwareAPI.id("textures/gui/scanner.png");
    /**
     * Full bar width in pixels: 16 * 9 + 18 = 162.
     */
    private static final int BAR_WIDTH = 16 * 9 + 18;

    public ScannerScreen(ScannerMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        graphics.blit(TEXTURE, leftPos, topPos, 0, 0, imageWidth, imageHeight);
        // The floor of 1 keeps the divisor non-zero whatever value the level's config returns.
        int time = Math.max(1, CyberwareConfig.get(menu.getScanner().getLevel()).scannerTime());
        // The long cast keeps ticks * 162 from overflowing int for long scan times. For example,
        // 12000 ticks of 24000 gives 12000 * 162 / 24000 = 81 pixels, half the bar.
        int progress = (int) ((long) menu.getTicks() * BAR_WIDTH / time);
        // The filled-bar sprite sits in the texture just below the main image (v = imageHeight)
        // and is 9 pixels tall; only its first `progress` columns are drawn.
        graphics.blit(TEXTURE, leftPos + 5, topPos + 32, 0, imageHeight, progress, 9);
    }

    @Override
    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        super.renderLabels(graphics, mouseX, mouseY);
        ItemStack toScan = menu.getScanner().slots.getStackInSlot(0);
        if (!toScan.isEmpty()) {
            float chance = ScannerBlockEntity.getChance(menu.getScanner().getLevel(), toScan);
            // Rounds to two decimals before the percent sign is added, so a chance of 12.3456 is
            // shown as 12.35%.
            graphics.drawString(font, Component.translatable("cyberware.gui.destroy_chance", Math.round(chance * 100) / 100f + "%"),
                    60, 57, 0x404040, false);
        }
    }
}
