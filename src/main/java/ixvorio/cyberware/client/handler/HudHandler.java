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

import javax.annotation.Nullable;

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
 * The cyberware HUD, shown while a hudjack or hudlens is installed: the power store, the
 * notifications and, until the radial menu was first opened, a hint naming its key. Everything is
 * tinted with the HUD colour and floats against the view's turning by the client config's amount.
 * Element positions come from the player's synced HUD data ({@link #loadHudLayout}).
 */
public final class HudHandler {
    static final String POWER = "power";
    static final String NOTIFICATIONS = "notifications";

    private static final int POWER_WIDTH = 60;
    private static final int POWER_HEIGHT = 14;
    private static final float MAX_FLOAT = 30;

    private static final List<NotificationInstance> NOTIFICATIONS_SHOWN = new ArrayList<>();
    /** Element name -> top-left corner {x, y} in GUI pixels. */
    private static final Map<String, int[]> LAYOUT = new LinkedHashMap<>();

    private static float floatX;
    private static float floatY;
    private static float lastYaw;
    private static float lastPitch;

    static {
        resetLayout();
    }

    private HudHandler() {}

    private static void resetLayout() {
        LAYOUT.clear();
        LAYOUT.put(POWER, new int[] { 5, 5 });
        LAYOUT.put(NOTIFICATIONS, new int[] { 5, 5 + POWER_HEIGHT + 4 });
    }

    public static void addNotification(NotificationInstance notification) {
        NOTIFICATIONS_SHOWN.add(notification);
    }

    /// Notifications still on screen at `tick`.
    static List<NotificationInstance> getNotifications(int tick) {
        return NOTIFICATIONS_SHOWN.stream().filter(n -> NotificationDisplay.isShown(n, tick)).toList();
    }

    /// Applies a layout saved by {@link #saveHudLayout}; elements it does not name keep their defaults.
    public static void loadHudLayout(CompoundTag tag) {
        resetLayout();
        for (String element : LAYOUT.keySet()) {
            if (tag.contains(element)) {
                CompoundTag pos = tag.getCompound(element);
                LAYOUT.put(element, new int[] { pos.getInt("x"), pos.getInt("y") });
            }
        }
    }

    static CompoundTag saveHudLayout() {
        CompoundTag tag = new CompoundTag();
        LAYOUT.forEach((element, pos) -> {
            CompoundTag entry = new CompoundTag();
            entry.putInt("x", pos[0]);
            entry.putInt("y", pos[1]);
            tag.put(element, entry);
        });
        return tag;
    }

    static int[] getPosition(String element) {
        return LAYOUT.get(element);
    }

    static void setPosition(String element, int x, int y) {
        LAYOUT.put(element, new int[] { x, y });
    }

    /// Sends the current layout to the server, which keeps it in the player's HUD data.
    static void syncHudLayout() {
        PacketDistributor.sendToServer(new SyncHudDataPayload(saveHudLayout()));
    }

    /// The element under the point, or null.
    @Nullable
    static String getElementAt(double x, double y) {
        for (Map.Entry<String, int[]> entry : LAYOUT.entrySet()) {
            int[] pos = entry.getValue();
            int width = entry.getKey().equals(POWER) ? POWER_WIDTH : NotificationDisplay.SIZE * 3;
            int height = entry.getKey().equals(POWER) ? POWER_HEIGHT : NotificationDisplay.SIZE;
            if (x >= pos[0] && x < pos[0] + width && y >= pos[1] && y < pos[1] + height) {
                return entry.getKey();
            }
        }
        return null;
    }

    static boolean hasHud(CyberwareUserData data) {
        return data.isCyberwareInstalled(CyberwareItems.HUDJACK.get()) || data.isCyberwareInstalled(CyberwareItems.HUDLENS.get());
    }

    public static void render(GuiGraphics graphics, DeltaTracker deltaTracker) {
        Minecraft minecraft = Minecraft.getInstance();
        LocalPlayer player = minecraft.player;
        CyberwareUserData data = CyberwareAPI.getUserData(player);
        if (data == null || minecraft.options.hideGui || !hasHud(data)) {
            return;
        }

        int dx = Math.round(floatX);
        int dy = Math.round(floatY);
        float[] color = ClientCyberware.getHudColor();
        int argb = ClientCyberware.getHudColorArgb();
        graphics.setColor(color[0], color[1], color[2], 1f);

        if (data.getCapacity() > 0) {
            int[] pos = LAYOUT.get(POWER);
            int x = pos[0] + dx;
            int y = pos[1] + dy;
            // A bar filled by the stored share, with stored / capacity and the last tick's balance.
            int filled = (int) ((long) (POWER_WIDTH - 2) * data.getStoredPower() / data.getCapacity());
            graphics.fill(x, y, x + POWER_WIDTH, y + 4, 0x80000000);
            graphics.fill(x + 1, y + 1, x + 1 + filled, y + 3, argb);
            graphics.drawString(minecraft.font, data.getStoredPower() + "/" + data.getCapacity()
                    + " (" + (data.getProduction() - data.getConsumption()) + ")", x, y + 5, argb);
        }

        int[] pos = LAYOUT.get(NOTIFICATIONS);
        NotificationDisplay.render(graphics, pos[0] + dx, pos[1] + dy, getNotifications(player.tickCount), player.tickCount, color);

        if (!data.hasOpenedRadialMenu() && !data.getActiveItems().isEmpty()) {
            Component hint = Component.translatable("cyberware.gui.radial_menu_hint", KeyBinds.MENU.getTranslatedKeyMessage());
            graphics.drawCenteredString(minecraft.font, hint, graphics.guiWidth() / 2 + dx, graphics.guiHeight() / 4 + dy, argb);
        }

        graphics.setColor(1f, 1f, 1f, 1f);
    }

    /** Drops finished notifications and moves the float offset against the view's turning, easing back. */
    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null) {
            NOTIFICATIONS_SHOWN.clear();
            return;
        }
        NOTIFICATIONS_SHOWN.removeIf(n -> player.tickCount - n.tick() >= n.notification().getDuration() || player.tickCount < n.tick());

        CyberwareUserData data = CyberwareAPI.getUserData(player);
        double amount = 0;
        if (data != null && CyberwareClientConfig.ENABLE_FLOAT.get()) {
            amount = data.isCyberwareInstalled(CyberwareItems.HUDLENS.get())
                    ? CyberwareClientConfig.HUDLENS_FLOAT.get() : CyberwareClientConfig.HUDJACK_FLOAT.get();
        }
        float yaw = player.getYRot();
        float pitch = player.getXRot();
        // With 0.05, turning 20 degrees in a tick shifts the HUD 10 pixels.
        floatX = Mth.clamp(floatX * 0.75f + (float) (Mth.wrapDegrees(lastYaw - yaw) * amount * 10), -MAX_FLOAT, MAX_FLOAT);
        floatY = Mth.clamp(floatY * 0.75f + (float) ((lastPitch - pitch) * amount * 10), -MAX_FLOAT, MAX_FLOAT);
        lastYaw = yaw;
        lastPitch = pitch;
    }
}
