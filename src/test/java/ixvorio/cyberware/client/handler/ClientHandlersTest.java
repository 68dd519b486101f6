/*
 * Tests the client handlers inside the shared host: HUD dodge notifications and layout sync,
 * radial-menu hotkeys, colour choice and toggling, and item tooltips. join installs cybereyes plus
 * one upgrade and ticks once so the client has the data. press posts a raw key-press event, as the
 * keyboard would.
 */
package ixvorio.cyberware.client.handler;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.platform.InputConstants;
import host.ExampleHost;
import ixvorio.cyberware.api.*;
import ixvorio.cyberware.api.item.*;
import ixvorio.cyberware.client.gui.hud.NotificationDisplay;
import ixvorio.cyberware.common.network.DodgePayload;
import ixvorio.cyberware.common.registry.CyberwareItems;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import org.junit.jupiter.api.Test;

class ClientHandlersTest {
    static final ExampleHost HOST = ExampleHost.get();
    static final Minecraft MC = Minecraft.getInstance();
    /**
     * Digit key codes are consecutive, so KEY_0 + 1 is the code for the 1 key.
     */
    static final int KEY_1 = InputConstants.KEY_0 + 1;

    static ServerPlayer join(String name, Item upgrade) {
        ServerPlayer player = HOST.joinPlayer(name);
        // Replaces the whole EYES region with cybereyes and the given upgrade.
        CyberwareAPI.getUserData(player).setInstalledCyberware(BodyRegion.EYES,
                List.of(new ItemStack(CyberwareItems.CYBEREYES.get()), new ItemStack(upgrade)));
        HOST.tick(1);
        return player;
    }

    static void press(int key) {
        NeoForge.EVENT_BUS.post(new InputEvent.Key(key, 0, InputConstants.PRESS, 0));
    }

    @Test
    void hudShowsADodgeWhileItLastsAndSendsItsLayout() {
        ServerPlayer player = join("hud", CyberwareItems.HUDJACK.get());
        // A dodge payload naming this player, once handled on the client, puts a dodge
        // notification first in the HUD's list.
        PacketDistributor.sendToPlayer(player, new DodgePayload(player.getId()));
        var shown = HudHandler.getNotifications(MC.player.tickCount);
        assertInstanceOf(NotificationDisplay.DodgeNotification.class, shown.getFirst().notification());
        // Forty ticks later the notification has expired and the list is empty.
        HOST.tick(40);
        assertTrue(HudHandler.getNotifications(MC.player.tickCount).isEmpty());

        // Sets the POWER element's x to 100 in the client layout. Syncing then stores it on the
        // server under the same key.
        HudHandler.LAYOUT.get(HudHandler.POWER)[0] = 100;
        HudHandler.syncHudLayout();
        assertEquals(100, CyberwareAPI.getUserData(player).getHudData().getCompound(HudHandler.POWER).getInt("x"));
    }

    @Test
    void radialMenuFiresBindsAndColoursTheHud() {
        CyberwareUserData data = CyberwareAPI.getUserData(join("radial", CyberwareItems.TARGETING.get()));
        // R opens the radial menu and records in the player's data that it has been opened.
        press(InputConstants.KEY_R);
        var menu = assertInstanceOf(RadialMenuHandler.RadialMenuScreen.class, MC.screen);
        assertTrue(data.hasOpenedRadialMenu());
        // Aims 50 pixels above the centre, where the test expects the targeting upgrade's segment.
        int x = menu.width / 2, y = menu.height / 2 - 50;
        menu.mouseMoved(x, y);
        // Presses 1, 2, 2, 1 over the hovered item, ticking after each press. The only binding
        // left at the end is key 1 to targeting.
        for (int key : new int[] {KEY_1, KEY_1 + 1, KEY_1 + 1, KEY_1}) {
            menu.keyPressed(key, 0, 0);
            HOST.tick(1);
        }
        assertEquals(Map.of(KEY_1, CyberwareItems.TARGETING.get()), data.getHotkeys());
        // Clicks a colour swatch below and left of centre, which is expected to pick COLORS[1].
        menu.mouseClicked(x - 49 + 15, menu.height / 2 + 95, 0);
        assertEquals(RadialMenuHandler.COLORS[1], data.getHudColorHex());

        ItemStack targeting = data.getCyberware(CyberwareItems.TARGETING.get());
        // Clicking the hovered segment closes the menu and switches targeting off.
        menu.mouseClicked(x, y, 0);
        assertNull(MC.screen);
        assertFalse(EnableDisableHelper.isEnabled(targeting));
        HOST.tick(1);
        // With no screen open, pressing the bound key 1 switches targeting back on.
        press(KEY_1);
        assertTrue(EnableDisableHelper.isEnabled(targeting));
        // The colour chosen in the menu has also reached the client's data.
        assertEquals(RadialMenuHandler.COLORS[1], CyberwareAPI.getUserData(MC.player).getHudColorHex());
    }

    @Test
    void tooltipsListRegionEssenceAndQuality() {
        List<Component> lines = new ArrayList<>();
        ItemStack eyes = new ItemStack(CyberwareItems.CYBEREYES.get());
        NeoForge.EVENT_BUS.post(new ItemTooltipEvent(CyberwareAPI.getCyberware(eyes).withQuality(eyes, CyberwareAPI.QUALITY_SCAVENGED), null, lines));
        // In the test host, translatable lines read back as their keys: region, then essence, then
        // quality.
        assertEquals(List.of("cyberware.tooltip.region", "cyberware.tooltip.essence", "cyberware.quality.scavenged"),
                lines.stream().map(Component::getString).toList());
        lines.clear();
        NeoForge.EVENT_BUS.post(new ItemTooltipEvent(new ItemStack(Items.SPIDER_EYE), null, lines));
        // The spider eye, a vanilla item, also gets tooltip lines from the handler.
        assertFalse(lines.isEmpty());
    }
}
