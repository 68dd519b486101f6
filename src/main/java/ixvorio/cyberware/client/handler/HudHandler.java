/*
 * Holds the client's HUD state and draws the HUD each frame. SHOWN collects notifications from
 * addNotification and is pruned on every client tick. LAYOUT maps each element to a position, is
 * filled by loadHudLayout, is edited in place by the radial menu's dragging, and is sent to the
 * server by syncHudLayout. onClientTick turns changes in the player's yaw and pitch into the
 * floatX/floatY offset that render adds to every element. All the state is static and is shared
 * between render, the tick handler and the radial menu.
 */
package ixvorio.cyberware.client.handler;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.api.CyberwareUserData;
import ixvorio.cyberware.api.hud.NotificationInstance;
import ixvorio.cyberware.client.ClientCyberware;
import ixvorio.cyberware.client.CyberwareClientConfig;
import ixvorio.cyberware.client.KeyBinds;
import ixvorio.cyberware.client.gui.hud.NotificationDisplay;
import ixvorio.cyberware.common.network.SyncHudDataPayload;
import ixvorio.cyberware.common.registry.CyberwareItems;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * The HUD shown while a hudjack or hudlens is installed: power, notifications and, until the radial
 * menu was first opened, a hint naming its key. Tinted with the HUD colour, floating against the
 * view's turning; element positions come from the player's HUD data.
 */
public final class HudHandler {
    /**
     * These keys are both the LAYOUT keys and the tag names used by loadHudLayout and
     * syncHudLayout.
     */
    static final String POWER = "power";
    static final String NOTIFICATIONS = "notifications";

    /**
     * Kept in insertion order with the newest last; NotificationDisplay walks the list from the
     * end, so the newest is drawn first.
     */
    private static final List<NotificationInstance> SHOWN = new ArrayList<>();
    /** Element -> top-left {x, y}. */
    static final Map<String, int[]> LAYOUT = new LinkedHashMap<>();

    /**
     * Current HUD offset in pixels, kept within ±30 by onClientTick.
     */
    private static float floatX;
    private static float floatY;
    /**
     * The view rotation from the previous tick, used to measure how far the view turned since
     * then.
     */
    private static float lastYaw;
    private static float lastPitch;

    static {
        // Fills the defaults up front, so render's LAYOUT.get calls find both keys before any tag
        // has been loaded.
        loadHudLayout(new CompoundTag());
    }

    private HudHandler() {}

    public static void addNotification(NotificationInstance notification) {
        SHOWN.add(notification);
    }

    static List<NotificationInstance> getNotifications(int tick) {
        return SHOWN.stream().filter(n -> NotificationDisplay.isShown(n, tick)).toList();
    }

    /** Elements the tag does not name go to their default place. */
    public static void loadHudLayout(CompoundTag tag) {
        // The defaults are reset on every load, so an element missing from the new tag goes back
        // to its default instead of keeping a stale position.
        LAYOUT.put(POWER, new int[] { 5, 5 });
        LAYOUT.put(NOTIFICATIONS, new int[] { 5, 23 });
        // A put on an existing key only replaces its value, so looping over keySet while putting
        // is allowed. Tag names that aren't LAYOUT keys are ignored.
        for (String element : LAYOUT.keySet()) {
            if (tag.contains(element)) {
                CompoundTag pos = tag.getCompound(element);
                // A missing x or y reads as 0 from CompoundTag.getInt.
                LAYOUT.put(element, new int[] { pos.getInt("x"), pos.getInt("y") });
            }
        }
    }

    /** Sends the layout to the server, which keeps it in the player's HUD data. */
    static void syncHudLayout() {
        // Builds the same element -> {x, y} shape that loadHudLayout reads.
        CompoundTag tag = new CompoundTag();
        LAYOUT.forEach((element, pos) -> {
            CompoundTag entry = new CompoundTag();
            entry.putInt("x", pos[0]);
            entry.putInt("y", pos[1]);
            tag.put(element, entry);
        });
        PacketDistributor.sendToServer(new SyncHudDataPayload(tag));
    }

    /** The element whose 60x18 box holds the point, or null. */
    static String getElementAt(double x, double y) {
        for (Map.Entry<String, int[]> entry : LAYOUT.entrySet()) {
            int[] pos = entry.getValue();
            // Every element uses the same 60x18 box, measured from its stored position without the
            // float offset.
            if (x >= pos[0] && x < pos[0] + 60 && y >= pos[1] && y < pos[1] + 18) {
                return entry.getKey();
            }
        }
        return null;
    }

    public static void render(GuiGraphics graphics, DeltaTracker deltaTracker) {
        Minecraft minecraft = Minecraft.getInstance();
        LocalPlayer player = minecraft.player;
        CyberwareUserData data = CyberwareAPI.getUserData(player);
        // Draws nothing without user data, while the GUI is hidden, or when neither a hudjack nor
        // a hudlens is installed.
        if (data == null || minecraft.options.hideGui || !(data.isCyberwareInstalled(CyberwareItems.HUDJACK.get())
                || data.isCyberwareInstalled(CyberwareItems.HUDLENS.get()))) {
            return;
        }

        // One rounded offset shifts all elements together, so the HUD moves as a block.
        int dx = Math.round(floatX);
        int dy = Math.round(floatY);
        float[] color = ClientCyberware.getHudColor();
        int argb = ClientCyberware.getHudColorArgb();
        graphics.setColor(color[0], color[1], color[2], 1f);

        if (data.getCapacity() > 0) {
            int x = LAYOUT.get(POWER)[0] + dx;
            int y = LAYOUT.get(POWER)[1] + dy;
            // The bar is 2 + 58 * stored / capacity pixels wide, from 2 up to 60, and the capacity
            // check above keeps this from dividing by zero. Storing 500 of 1000 gives 2 + 29 = 31.
            graphics.fill(x, y, x + 2 + 58 * data.getStoredPower() / data.getCapacity(), y + 4, argb);
            graphics.drawString(minecraft.font, data.getStoredPower() + "/" + data.getCapacity(), x, y + 6, argb);
        }

        int[] pos = LAYOUT.get(NOTIFICATIONS);
        // Uses the player's tickCount both to filter and to fade, the same clock that notification
        // ticks are compared against.
        NotificationDisplay.render(graphics, pos[0] + dx, pos[1] + dy, getNotifications(player.tickCount), player.tickCount, color);

        // The hint shows only while the menu has never been opened and there is something to open;
        // onKey likewise opens the menu only when active items exist.
        if (!data.hasOpenedRadialMenu() && !data.getActiveItems().isEmpty()) {
            graphics.drawCenteredString(minecraft.font, Component.translatable("cyberware.gui.radial_menu_hint",
                    KeyBinds.MENU.getTranslatedKeyMessage()), graphics.guiWidth() / 2 + dx, graphics.guiHeight() / 4 + dy, argb);
        }
        // Resets the tint so that later HUD drawing isn't coloured.
        graphics.setColor(1f, 1f, 1f, 1f);
    }

    /** Drops finished notifications; the float offset follows the view's turning and eases back. */
    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        LocalPlayer player = Minecraft.getInstance().player;
        // With no player, for example outside a world, queued notifications are dropped while the
        // float offset is kept.
        if (player == null) {
            SHOWN.clear();
            return;
        }
        // Pruning uses the same isShown test as render, so nothing that could still be drawn is
        // removed.
        SHOWN.removeIf(n -> !NotificationDisplay.isShown(n, player.tickCount));

        CyberwareUserData data = CyberwareAPI.getUserData(player);
        // A float amount of 0 leaves only the decay, which draws the offset back to 0. When both
        // implants are installed, the hudlens setting wins.
        double amount = !CyberwareClientConfig.ENABLE_FLOAT.get() ? 0
                : data.isCyberwareInstalled(CyberwareItems.HUDLENS.get()) ? CyberwareClientConfig.HUDLENS_FLOAT.get()
                : CyberwareClientConfig.HUDJACK_FLOAT.get();
        // With 0.05, turning 20 degrees in a tick moves the HUD 10 pixels.
        floatX = Mth.clamp(floatX * 0.75f + (float) (Mth.wrapDegrees(lastYaw - player.getYRot()) * amount * 10), -30, 30);
        // Pitch is not wrapped because it stays within ±90. Each tick the old offset keeps 75%, so
        // an offset of 20 with a still view becomes 15, then 11.25, and so on, capped at ±30.
        floatY = Mth.clamp(floatY * 0.75f + (float) ((lastPitch - player.getXRot()) * amount * 10), -30, 30);
        // Stored for the next tick's delta. Wrapping the yaw difference makes a turn across ±180
        // small: going from 179 to -179 gives wrapDegrees(358) = -2.
        lastYaw = player.getYRot();
        lastPitch = player.getXRot();
    }
}
