/*
 * Handles the radial menu and cyberware hotkeys. onKey sees raw key presses while no screen is
 * open: the menu key opens RadialMenuScreen and tells the server, and any other key looks up a
 * bound item and uses it. The screen works out the hovered sector from the mouse angle. A click on
 * a swatch sets and syncs the HUD colour, a left click on a sector uses that item and closes the
 * menu, and any other click may start dragging a HUD element. A drag edits the element's array in
 * HudHandler.LAYOUT in place and syncs the layout on release. Number keys send hotkey changes for
 * the hovered item's index.
 */
package ixvorio.cyberware.client.handler;

import com.mojang.blaze3d.platform.InputConstants;

import ixvorio.cyberware.api.CyberwareUserData;
import ixvorio.cyberware.api.item.HotkeyHelper;
import ixvorio.cyberware.client.ClientCyberware;
import ixvorio.cyberware.client.KeyBinds;
import ixvorio.cyberware.common.network.OpenRadialMenuPayload;
import ixvorio.cyberware.common.network.SyncHotkeyPayload;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * The menu key opens a wheel of the local player's active cyberware: a click fires the item, a
 * number key over it binds that key (its own key again unbinds). Outside screens a bound key fires
 * its item. The menu also holds the HUD colour swatches, and HUD elements can be dragged meanwhile.
 */
public final class RadialMenuHandler {
    /**
     * Seven RGB colours without alpha; alpha is added wherever they are drawn.
     */
    static final int[] COLORS = { 0x00FFFF, 0xFF0000, 0xFF8000, 0xFFFF00, 0x00FF00, 0xFF00FF, 0xFFFFFF };

    private RadialMenuHandler() {}

    @SubscribeEvent
    public static void onKey(InputEvent.Key event) {
        Minecraft minecraft = Minecraft.getInstance();
        LocalPlayer player = minecraft.player;
        CyberwareUserData data = ClientCyberware.getLocalData();
        // Reacts only to presses, not repeats or releases, and only with no screen open, so typing
        // in chat or inventories never fires cyberware.
        if (event.getAction() != InputConstants.PRESS || minecraft.screen != null || player == null || data == null) {
            return;
        }

        if (KeyBinds.MENU.matches(event.getKey(), event.getScanCode())) {
            // With no active items, nothing opens. The return still happens, so the menu key is
            // never also treated as a hotkey.
            if (!data.getActiveItems().isEmpty()) {
                minecraft.setScreen(new RadialMenuScreen(data));
                PacketDistributor.sendToServer(new OpenRadialMenuPayload());
            }
            return;
        }

        // An empty stack means no item is bound to this key.
        ItemStack bound = HotkeyHelper.getStackForKey(data, event.getKey());
        if (!bound.isEmpty()) {
            ClientCyberware.useActiveItem(player, bound);
        }
    }

    static class RadialMenuScreen extends Screen {
        private static final int INNER_RADIUS = 20;
        private static final int OUTER_RADIUS = 80;
        private static final int SWATCH = 12;

        private final CyberwareUserData data;
        private final List<ItemStack> items;
        /**
         * -1 means no sector is hovered; dragging holds a LAYOUT key, or null when nothing is
         * being dragged.
         */
        private int hovered = -1;
        private String dragging;

        RadialMenuScreen(CyberwareUserData data) {
            super(Component.translatable("cyberware.gui.radial_menu"));
            this.data = data;
            // The list is captured when the menu opens; the hovered index sent in hotkey payloads
            // refers to this list.
            this.items = data.getActiveItems();
        }

        /** The item in the wheel's sector under the point, counted clockwise from the top, or -1. */
        int itemAt(double mouseX, double mouseY) {
            double dx = mouseX - width / 2.0;
            double dy = mouseY - height / 2.0;
            double distance = Math.sqrt(dx * dx + dy * dy);
            // Only the ring between 20 and 80 pixels from the centre selects an item.
            if (items.isEmpty() || distance < INNER_RADIUS || distance > OUTER_RADIUS) {
                return -1;
            }
            // Using atan2(dx, -dy) measures clockwise from straight up, because screen y grows
            // downwards; pointing straight right gives π/2. Negative angles are shifted into
            // 0..2π.
            double angle = Math.atan2(dx, -dy);
            if (angle < 0) {
                angle += 2 * Math.PI;
            }
            // With 4 items each sector spans π/2, so pointing right (π/2) picks item 1. The min
            // call caps rounding that reaches items.size().
            return Math.min(items.size() - 1, (int) (angle / (2 * Math.PI / items.size())));
        }

        /** The swatch under the point (in a row below the wheel), or -1. */
        int swatchAt(double mouseX, double mouseY) {
            // Centres the row: 7 swatches × 14 = 98 pixels, so it starts 49 pixels left of the
            // centre.
            int left = width / 2 - COLORS.length * (SWATCH + 2) / 2;
            int top = height / 2 + OUTER_RADIUS + 10;
            // This check is needed because the int cast below truncates towards zero, so a point
            // just left of the row would otherwise map to swatch 0.
            if (mouseY < top || mouseY >= top + SWATCH || mouseX < left) {
                return -1;
            }
            // Each 2-pixel gap counts as part of the swatch to its left: an offset of 13 still
            // gives index 0.
            int index = (int) (mouseX - left) / (SWATCH + 2);
            return index < COLORS.length ? index : -1;
        }

        @Override
        public void mouseMoved(double mouseX, double mouseY) {
            hovered = itemAt(mouseX, mouseY);
        }

        @Override
        public boolean mouseClicked(double mouseX, double mouseY, int button) {
            int swatch = swatchAt(mouseX, mouseY);
            if (swatch >= 0) {
                ClientCyberware.setHudColor(COLORS[swatch]);
                // Set locally first so the new colour shows at once, then sent so the server keeps
                // it.
                ClientCyberware.syncHudColor();
                return true;
            }
            int index = itemAt(mouseX, mouseY);
            // Only the left button uses an item; other buttons on a sector fall through to the
            // drag check.
            if (index >= 0 && button == 0) {
                ClientCyberware.useActiveItem(minecraft.player, items.get(index));
                onClose();
                return true;
            }
            // Nothing is consumed unless a HUD element's box lies under the pointer.
            dragging = HudHandler.getElementAt(mouseX, mouseY);
            return dragging != null;
        }

        @Override
        public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
            if (dragging == null) {
                return false;
            }
            int[] pos = HudHandler.LAYOUT.get(dragging);
            // Moves the element array stored in LAYOUT, so render sees it straight away. The clamp
            // keeps at least 10 pixels on screen, and the int cast drops each event's fraction of
            // a pixel.
            pos[0] = Mth.clamp((int) (pos[0] + dragX), 0, width - 10);
            pos[1] = Mth.clamp((int) (pos[1] + dragY), 0, height - 10);
            return true;
        }

        @Override
        public boolean mouseReleased(double mouseX, double mouseY, int button) {
            if (dragging == null) {
                return false;
            }
            dragging = null;
            // The layout is sent once, on release, not on every move.
            HudHandler.syncHudLayout();
            return true;
        }

        @Override
        public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
            // The 0 to 9 key codes match the ASCII digits, which render relies on when it casts a
            // key to char. Number keys are always consumed, even when no item is hovered.
            if (keyCode >= InputConstants.KEY_0 && keyCode <= InputConstants.KEY_9) {
                if (hovered >= 0) {
                    // Pressing the key already bound to the hovered item sends REMOVE; any other
                    // digit binds that key to it.
                    boolean bound = HotkeyHelper.getHotkey(data, items.get(hovered)) == keyCode;
                    PacketDistributor.sendToServer(new SyncHotkeyPayload(hovered, bound ? SyncHotkeyPayload.REMOVE : keyCode));
                }
                return true;
            }
            // The menu key also closes the menu.
            if (KeyBinds.MENU.matches(keyCode, scanCode)) {
                onClose();
                return true;
            }
            return super.keyPressed(keyCode, scanCode, modifiers);
        }

        @Override
        public boolean isPauseScreen() {
            // Keeps the game running while the wheel is open.
            return false;
        }

        @Override
        public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
            // Also recomputed here because mouseMoved runs only when the mouse moves, and
            // keyPressed relies on this value.
            hovered = itemAt(mouseX, mouseY);
            int centerX = width / 2;
            int centerY = height / 2;
            // Icons sit on a radius of 50, halfway across the ring, at the middle of each sector.
            // For 4 items, item 0 is at π/4: x = cx + 35 - 8, y = cy - 35 - 8, where the 8 centres
            // the 16-pixel icon.
            int radius = (INNER_RADIUS + OUTER_RADIUS) / 2;
            int argb = ClientCyberware.getHudColorArgb();
            for (int i = 0; i < items.size(); i++) {
                double angle = (i + 0.5) * 2 * Math.PI / items.size();
                int x = centerX + (int) (Math.sin(angle) * radius) - 8;
                int y = centerY - (int) (Math.cos(angle) * radius) - 8;
                if (i == hovered) {
                    // The highlight is the HUD colour's RGB at half alpha.
                    graphics.fill(x - 2, y - 2, x + 18, y + 18, 0x80000000 | (argb & 0xFFFFFF));
                }
                graphics.renderItem(items.get(i), x, y);
                int key = HotkeyHelper.getHotkey(data, items.get(i));
                if (key != HotkeyHelper.NONE) {
                    // The key code cast to char draws the digit itself.
                    graphics.drawString(font, String.valueOf((char) key), x + 12, y + 10, 0xFFFFFFFF);
                }
            }
            if (hovered >= 0) {
                graphics.drawCenteredString(font, items.get(hovered).getHoverName(), centerX, centerY - 4, argb);
            }
            // Uses the same row geometry as swatchAt, so clicks line up with what is drawn.
            int left = centerX - COLORS.length * (SWATCH + 2) / 2;
            int top = centerY + OUTER_RADIUS + 10;
            for (int i = 0; i < COLORS.length; i++) {
                int x = left + i * (SWATCH + 2);
                // An opaque alpha is added to each RGB swatch colour.
                graphics.fill(x, top, x + SWATCH, top + SWATCH, 0xFF000000 | COLORS[i]);
            }
        }
    }
}
