package ixvorio.cyberware.client.gui.hud;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.api.hud.NotificationInstance;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

/**
 * The HUD's row of notifications: each one is drawn for its duration after its tick, the newest
 * first, tinted with the HUD colour and fading out over its last ticks.
 */
public final class NotificationDisplay {

    public static final int SIZE = 18;

    private static final int FADE_TICKS = 10;

    private NotificationDisplay() {}

    /** True while the notification is on screen at {@code tick}. */
    public static boolean isShown(NotificationInstance instance, int tick) {
        int age = tick - instance.tick();
        return age >= 0 && age < instance.notification().getDuration();
    }

    public static void render(GuiGraphics graphics, int x, int y, List<NotificationInstance> notifications, int tick, float[] color) {
        int index = 0;
        for (int i = notifications.size() - 1; i >= 0; i--) {
            NotificationInstance instance = notifications.get(i);
            if (!isShown(instance, tick)) {
                continue;
            }
            int left = instance.tick() + instance.notification().getDuration() - tick;
            graphics.setColor(color[0], color[1], color[2], Math.min(1f, (float) left / FADE_TICKS));
            instance.notification().render(graphics, x + index * (SIZE + 2), y);
            index++;
        }
        graphics.setColor(color[0], color[1], color[2], 1f);
    }

    /** Shown when the threat matrix dodged an attack. */
    public static final class DodgeNotification implements NotificationInstance.Notification {
        private static final ResourceLocation ICON = CyberwareAPI.id("textures/gui/notification_dodge.png");

        @Override
        public void render(GuiGraphics graphics, int x, int y) {
            graphics.blit(ICON, x, y, 0, 0, SIZE, SIZE, SIZE, SIZE);
        }

        @Override
        public int getDuration() {
            return 40;
        }
    }
}
