/*
 * Draws the engineering table with optional side panels: a component box on the left and a
 * blueprint archive on the right, around a main image shifted by the menu's offset. The
 * panel-switch buttons change the menu locally and send the same switch to the server. The destroy
 * button only sends the table's position. Button visibility is set in `init` from the menu's
 * state.
 */
package ixvorio.cyberware.client.gui;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.common.menu.EngineeringTableMenu;
import ixvorio.cyberware.common.network.EngineeringDestroyPayload;
import ixvorio.cyberware.common.network.EngineeringSwitchPayload;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.network.PacketDistributor;

public class EngineeringTableScreen extends MachineScreen<EngineeringTableMenu> {
    private static final ResourceLocation TEXTURE = CyberwareAPI.id("textures/gui/engineering.png");
    private static final ResourceLocation ARCHIVE_TEXTURE = CyberwareAPI.id("textures/gui/engineering_archive.png");
    private static final ResourceLocation BOX_TEXTURE = CyberwareAPI.id("textures/gui/engineering_component_box.png");

    private List<Button> archiveButtons = List.of();
    private List<Button> boxButtons = List.of();

    public EngineeringTableScreen(EngineeringTableMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        // The width grows by the menu's offset, and the title and inventory labels shift with it,
        // leaving room for the box panel drawn at `leftPos`.
        imageWidth = 176 + menu.getOffset();
        titleLabelX = 8 + menu.getOffset();
        inventoryLabelX = 8 + menu.getOffset();
    }

    @Override
    protected void init() {
        super.init();
        int x = leftPos + menu.getOffset();
        addRenderableWidget(Button.builder(Component.translatable("cyberware.gui.destroy"),
                button -> PacketDistributor.sendToServer(new EngineeringDestroyPayload(menu.getTable().getBlockPos())))
                .bounds(x + 39, topPos + 34, 20, 20).build());
        // The archive buttons sit over the archive panel to the right of the main image; the box
        // buttons sit at the left edge.
        archiveButtons = List.of(
                addRenderableWidget(switchButton("<", false, false, x + 181, topPos + 4)),
                addRenderableWidget(switchButton(">", true, false, x + 221, topPos + 4)));
        boxButtons = List.of(
                addRenderableWidget(switchButton("<", false, true, leftPos + 8, topPos + 4)),
                addRenderableWidget(switchButton(">", true, true, leftPos + 48, topPos + 4)));
        // Visibility is computed only here, so it reflects the menu's state when the screen is
        // initialised.
        updateButtons();
    }

    private Button switchButton(String label, boolean forward, boolean box, int x, int y) {
        return Button.builder(Component.literal(label), button -> switchPanel(forward, box)).bounds(x, y, 14, 14).build();
    }

    private void switchPanel(boolean forward, boolean box) {
        if (box) {
            menu.switchBox(forward);
        } else {
            menu.switchArchive(forward);
        }
        // The client menu switches at once, and the payload carries the same direction and panel
        // choice to the server.
        PacketDistributor.sendToServer(new EngineeringSwitchPayload(forward, box));
    }

    private void updateButtons() {
        archiveButtons.forEach(button -> button.visible = menu.hasArchive() && menu.canSwitchArchive());
        boxButtons.forEach(button -> button.visible = menu.hasComponentBox() && menu.canSwitchBox());
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        int x = leftPos + menu.getOffset();
        // The main image starts at the offset; the archive panel starts at 174, so it overlaps the
        // main image's last two pixels.
        graphics.blit(TEXTURE, x, topPos, 0, 0, 176, imageHeight);
        if (menu.hasArchive()) {
            graphics.blit(ARCHIVE_TEXTURE, x + 174, topPos, 0, 0, 68, 134);
        }
        if (menu.hasComponentBox()) {
            graphics.blit(BOX_TEXTURE, leftPos, topPos, 0, 0, EngineeringTableMenu.PANEL_WIDTH, 134);
        }
    }

    @Override
    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        super.renderLabels(graphics, mouseX, mouseY);
        if (menu.hasComponentBox()) {
            // Label coordinates are relative to the screen's origin, so y 132 falls under the box
            // panel.
            graphics.drawString(font, menu.getComponentBoxName(), 8, 132, 0x404040, false);
        }
        if (menu.hasArchive()) {
            // Archive slots are read by index from `ARCHIVE_START` onward, and the icons are drawn
            // over the archive panel.
            BlueprintArchiveScreen.renderBlueprintIcons(graphics, EngineeringTableMenu.ARCHIVE_SLOTS,
                    i -> menu.getSlot(EngineeringTableMenu.ARCHIVE_START + i).getItem(), 181 + menu.getOffset(), 22, 3);
        }
    }
}
