/*
 * Adds a button showing the Fine Manipulators item to the survival inventory screen, where
 * pressing it asks the server to open the Fine Manipulators menu. onScreenInit attaches the button
 * to every InventoryScreen. onRenderPre then shows, enables and repositions it each frame, using
 * FineManipulatorsMenu.canUse for the local player. The button only sends a payload, so opening
 * the menu stays with the server.
 */
package ixvorio.cyberware.client.handler;

import ixvorio.cyberware.common.menu.FineManipulatorsMenu;
import ixvorio.cyberware.common.network.OpenFineManipulatorsPayload;
import ixvorio.cyberware.common.registry.CyberwareItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Adds a button above the top-right corner of the player inventory screen that sends
 * {@link OpenFineManipulatorsPayload} so the server opens the Fine Manipulators menu.
 */
public final class FineManipulatorsButtonHandler {
    private static final int SIZE = 20;

    private FineManipulatorsButtonHandler() {}

    @SubscribeEvent
    public static void onScreenInit(ScreenEvent.Init.Post event) {
        // Added unconditionally: visibility is handled per render pass, as with the creative tab buttons.
        if (event.getScreen() instanceof InventoryScreen screen) {
            event.addListener(new FineManipulatorsButton(screen));
        }
    }

    @SubscribeEvent
    public static void onRenderPre(ScreenEvent.Render.Pre event) {
        if (!(event.getScreen() instanceof InventoryScreen screen)) {
            return;
        }

        // Shown only while the player can use the Fine Manipulators.
        Minecraft minecraft = Minecraft.getInstance();
        // A missing player hides the button too, and canUse is not called with null.
        boolean known = minecraft.player != null && FineManipulatorsMenu.canUse(minecraft.player);

        for (GuiEventListener child : screen.children()) {
            if (child instanceof FineManipulatorsButton button) {
                button.visible = known;
                button.active = known;
                // The right edge sits 4 px inside the inventory's right edge, directly above its
                // top; with an xSize of 176 this gives x = guiLeft + 152. Repositioning every
                // frame keeps it aligned if the screen's left or top edge moves.
                button.setPosition(screen.getGuiLeft() + screen.getXSize() - SIZE - 4, screen.getGuiTop() - SIZE);
            }
        }
    }

    private static class FineManipulatorsButton extends AbstractButton {
        /**
         * Built once per button and used only as the drawn icon.
         */
        private final ItemStack icon = new ItemStack(CyberwareItems.CRAFT_HANDS.get());

        private FineManipulatorsButton(InventoryScreen screen) {
            // Starts at the same position onRenderPre computes, so the first frame does not jump.
            super(screen.getGuiLeft() + screen.getXSize() - SIZE - 4, screen.getGuiTop() - SIZE, SIZE, SIZE,
                    Component.translatable("cyberware.gui.fine_manipulators"));
            setTooltip(Tooltip.create(getMessage()));
        }

        @Override
        public void onPress() {
            // The server opens the menu.
            PacketDistributor.sendToServer(new OpenFineManipulatorsPayload());
        }

        @Override
        protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
            super.renderWidget(guiGraphics, mouseX, mouseY, partialTick);
            // The 2 px inset centres the 16 px item inside the 20 px button drawn by the
            // superclass.
            guiGraphics.renderItem(icon, getX() + 2, getY() + 2);
        }

        @Override
        public void renderString(GuiGraphics guiGraphics, Font font, int color) {
            // The item icon replaces the label.
        }

        @Override
        protected void updateWidgetNarration(NarrationElementOutput output) {
            defaultButtonNarrationText(output);
        }
    }
}
