/*
 * Drives the surgery screen, which shows one button per body region. Choosing a region makes only
 * that region's surgery slots visible. Clicking an empty visible surgery slot that has a player
 * stack, with nothing on the cursor, flips its discard flag on the client and sends the new value
 * to the server. The background draws each empty slot's player stack as a ghost item and puts a
 * red overlay on discarded slots. The labels show the region name, the essence left against
 * tolerance, and a warning when the region lacks an essential part.
 */
package ixvorio.cyberware.client.gui;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.api.item.BodyRegion;
import ixvorio.cyberware.common.block.entity.SurgeryBlockEntity;
import ixvorio.cyberware.common.menu.SurgeryMenu;
import ixvorio.cyberware.common.network.SurgeryRemovePayload;

import java.util.Locale;

import javax.annotation.Nullable;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.neoforged.neoforge.network.PacketDistributor;

public class SurgeryScreen extends MachineScreen<SurgeryMenu> {
    private static final ResourceLocation TEXTURE = CyberwareAPI.id("textures/gui/surgery.png");

    /**
     * Kept in a field so that init, which runs again whenever the screen is rebuilt, restores the
     * last chosen region instead of going back to EYES.
     */
    private BodyRegion region = BodyRegion.EYES;

    public SurgeryScreen(SurgeryMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        // The screen is taller than the default, so the inventory label moves down with it: 222 -
        // 94 = 128.
        imageHeight = 222;
        inventoryLabelY = imageHeight - 94;
    }

    @Override
    protected void init() {
        super.init();
        BodyRegion[] regions = BodyRegion.values();
        for (int i = 0; i < regions.length; i++) {
            BodyRegion buttonRegion = regions[i];
            // The buttons form a grid of six per row, each 27 wide, with rows 22 apart. Region
            // index 7 lands in column 1, row 1: x = leftPos + 34, y = topPos + 40.
            addRenderableWidget(Button.builder(regionName(buttonRegion), button -> selectRegion(buttonRegion))
                    .bounds(leftPos + 7 + i % 6 * 27, topPos + 18 + i / 6 * 22, 27, 20).build());
        }
        // Applies slot visibility once the buttons exist; without this call every region's slots
        // would show until a button is clicked.
        selectRegion(region);
    }

    private static Component regionName(BodyRegion region) {
        return Component.translatable("cyberware.gui.region." + region.name().toLowerCase(Locale.ROOT));
    }

    public void selectRegion(BodyRegion region) {
        this.region = region;
        // Only surgery slots change visibility; player inventory slots always stay visible.
        for (Slot slot : menu.slots) {
            if (slot instanceof SurgeryMenu.SurgerySlot surgerySlot) {
                surgerySlot.visible = surgerySlot.region == region;
            }
        }
    }

    @Nullable
    private SurgeryMenu.SurgerySlot findSurgerySlot(double mouseX, double mouseY) {
        for (Slot slot : menu.slots) {
            // The test counts only active slots, so slots hidden for another region can't be hit.
            // The hit box is the 16x16 item area, offset by the screen's left and top position.
            if (slot instanceof SurgeryMenu.SurgerySlot surgerySlot && slot.isActive()
                    && mouseX >= leftPos + slot.x && mouseX < leftPos + slot.x + 16 && mouseY >= topPos + slot.y && mouseY < topPos + slot.y + 16) {
                return surgerySlot;
            }
        }
        return null;
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        SurgeryMenu.SurgerySlot slot = findSurgerySlot(mouseX, mouseY);
        // The click is taken over only for an empty slot that has a player stack, with the cursor
        // empty. Any other click falls through to normal slot handling, so items can still be
        // placed and taken.
        if (slot != null && !slot.hasItem() && !slot.getPlayerStack().isEmpty() && menu.getCarried().isEmpty()) {
            boolean discard = !slot.isDiscarded();
            // Setting the flag locally first makes the red overlay appear at once. The payload
            // carries the new value, not a toggle request.
            slot.setDiscarded(discard);
            PacketDistributor.sendToServer(new SurgeryRemovePayload(menu.getSurgery().getBlockPos(), slot.getSurgeryIndex(), discard));
            return true;
        }
        return super.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        graphics.blit(TEXTURE, leftPos, topPos, 0, 0, imageWidth, imageHeight);
        for (Slot slot : menu.slots) {
            if (slot instanceof SurgeryMenu.SurgerySlot surgerySlot && slot.isActive()) {
                int x = leftPos + slot.x;
                int y = topPos + slot.y;
                // The ghost item is drawn only while the slot is empty; a real item is drawn over
                // the slot by the base screen.
                if (!slot.hasItem()) {
                    graphics.renderItem(surgerySlot.getPlayerStack(), x, y);
                }
                if (surgerySlot.isDiscarded()) {
                    // 0x80FF0000 is red at half alpha, so the item underneath stays visible.
                    graphics.fill(x, y, x + 16, y + 16, 0x80FF0000);
                }
            }
        }
    }

    @Override
    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        super.renderLabels(graphics, mouseX, mouseY);
        SurgeryBlockEntity surgery = menu.getSurgery();
        graphics.drawString(font, regionName(region), 8, 96, 0x404040, false);
        // Shows tolerance minus essence as the remainder and turns red once essence exceeds
        // tolerance. For example, tolerance 100 with essence 110 reads -10 of 100, in red.
        graphics.drawString(font, Component.translatable("cyberware.gui.essence", surgery.tolerance - surgery.essence, surgery.tolerance),
                90, 96, surgery.essence > surgery.tolerance ? 0xFF0000 : 0x404040, false);
        // The flags are indexed by region ordinal, so the warning always follows the region
        // currently selected.
        if (surgery.missingEssentials[region.ordinal()]) {
            graphics.drawString(font, Component.translatable("cyberware.gui.missing_essential"), 8, 64, 0xFF0000, false);
        }
    }
}
