package ixvorio.cyberware.client;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.api.CyberwareUserData;
import ixvorio.cyberware.common.network.HudColorPayload;
import ixvorio.cyberware.common.network.TriggerActiveAbilityPayload;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.PacketDistributor;

/// Client-only shortcuts to the local player's Cyberware data. Everything in here reads
/// from `Minecraft.player`.
public final class ClientCyberware {

    private static final float[] NO_COLOR = new float[] { 0, 0, 0 };

    private ClientCyberware() {}

    /// The local player's `CyberwareUserData`, or `null` if it is unavailable.
    @Nullable
    public static CyberwareUserData getLocalData() {
        return CyberwareAPI.getUserData(Minecraft.getInstance().player);
    }

    public static void setHudColor(float[] color) {
        CyberwareUserData data = getLocalData();
        if (data != null) data.setHudColor(color);
    }

    public static void setHudColor(int color) {
        CyberwareUserData data = getLocalData();
        if (data != null) data.setHudColor(color);
    }

    /// RGB color of the local player's HUD. Returns 0 if no data is available.
    public static int getHudColorHex() {
        CyberwareUserData data = getLocalData();
        return data == null ? 0 : data.getHudColorHex();
    }

    public static float[] getHudColor() {
        CyberwareUserData data = getLocalData();
        return data == null ? NO_COLOR : data.getHudColor();
    }

    /// HUD color as a full ARGB int (alpha forced to 0xFF).
    public static int getHudColorArgb() {
        return 0xFF000000 | getHudColorHex();
    }

    public static void syncHudColor() {
        PacketDistributor.sendToServer(new HudColorPayload(getHudColorHex()));
    }

    /// Trigger an item's active ability: send the server packet and run the local effect.
    public static void useActiveItem(Entity entity, ItemStack stack) {
        PacketDistributor.sendToServer(new TriggerActiveAbilityPayload(stack));
        CyberwareAPI.useActiveItem(entity, stack);
    }
}
