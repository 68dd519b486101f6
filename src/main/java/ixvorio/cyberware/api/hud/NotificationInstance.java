package ixvorio.cyberware.api.hud;

import net.minecraft.client.gui.GuiGraphics;

/// A HUD notification shown from `tick` (the player's tick count) on.
public record NotificationInstance(int tick, Notification notification) {

    public interface Notification {
        void render(GuiGraphics graphics, int x, int y);

        int getDuration();
    }
}
