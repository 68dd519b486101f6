/*
 * Adds a quality toggle to the creative inventory: two buttons and a background panel, shown only
 * while the Cyberware tab is selected. onScreenInit attaches both buttons to every creative
 * screen. Each frame, onRenderPre shows, enables and places them based on the current tab.
 * onRenderBackground draws the panel beside the inventory, and onRenderEffects moves the effect
 * list aside. Pressing a button calls select, which writes the shared
 * CyberwareCreativeTabs.showScavenged flag, rebuilds the tab's contents and reselects the tab.
 */
package ixvorio.cyberware.client.handler;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.common.registry.CyberwareCreativeTabs;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.ContainerScreenEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;

/**
 * Adds the Scavenged / Manufactured quality toggle to the Cyberware creative tab: two custom buttons added to the
 * creative screen's widgets, plus the panel they're drawn on. Selecting one sets
 * {@link CyberwareCreativeTabs#showScavenged} and rebuilds the tab's contents.
 */
public final class CreativeMenuHandler {
    // 29x129 panel drawn to the right of the creative screen, also holding the 18x18 button sprites.
    private static final ResourceLocation TEXTURE = CyberwareAPI.id("textures/gui/creative_expansion.png");

    private static final int PANEL_WIDTH = 29;
    private static final int PANEL_HEIGHT = 129;

    private CreativeMenuHandler() {}

    /**
     * True only for a creative screen whose selected tab is the Cyberware tab; selectedTab is a
     * static field, so this reads the current creative tab rather than a per-screen value.
     */
    private static boolean isCyberwareTab(Screen screen) {
        return (screen instanceof CreativeModeInventoryScreen
                && CreativeModeInventoryScreen.selectedTab == CyberwareCreativeTabs.CYBERWARE.get());
    }

    @SubscribeEvent
    public static void onScreenInit(ScreenEvent.Init.Post event) {
        // Added unconditionally: visibility is handled each render pass by onRenderPre instead.
        if (event.getScreen() instanceof CreativeModeInventoryScreen screen) {
            event.addListener(new QualityButton(screen, true));
            event.addListener(new QualityButton(screen, false));
        }
    }

    @SubscribeEvent
    public static void onRenderPre(ScreenEvent.Render.Pre event) {
        if (!(event.getScreen() instanceof CreativeModeInventoryScreen screen)) {
            return;
        }

        boolean cyberwareTab = isCyberwareTab(screen);

        for (GuiEventListener child : screen.children()) {
            if (child instanceof QualityButton button) {
                // Hidden and inactive together, so the buttons can neither be seen nor clicked on
                // other tabs.
                button.visible = cyberwareTab;
                button.active = cyberwareTab;
                // The buttons start 4 px right of the inventory's right edge, where the panel
                // begins, and sit 23 px apart: Scavenged at guiTop + 8, Manufactured at guiTop +
                // 31. This is recomputed every frame, so they follow the screen's current
                // position.
                button.setPosition(screen.getGuiLeft() + screen.getXSize() + 4, screen.getGuiTop() + 8 + button.offset() * 23);
            }
        }
    }

    @SubscribeEvent
    public static void onRenderBackground(ContainerScreenEvent.Render.Background event) {
        if (!isCyberwareTab(event.getContainerScreen())) {
            return;
        }

        // isCyberwareTab has already checked that this is a creative screen, so the cast cannot
        // fail.
        CreativeModeInventoryScreen screen = (CreativeModeInventoryScreen) event.getContainerScreen();
        // Copies the top-left 29x129 region of the texture flush against the inventory's right
        // edge and top.
        event.getGuiGraphics().blit(TEXTURE, screen.getGuiLeft() + screen.getXSize(), screen.getGuiTop(), 0, 0, PANEL_WIDTH, PANEL_HEIGHT);
    }

    @SubscribeEvent
    public static void onRenderEffects(ScreenEvent.RenderInventoryMobEffects event) {
        if (isCyberwareTab(event.getScreen())) {
            // Moves the effect list right by the panel's width, so it is not drawn over the panel.
            event.addHorizontalOffset(PANEL_WIDTH);
        }
    }

    private static void select(CreativeModeInventoryScreen screen, boolean scavenged) {
        // Pressing the already-selected button returns early, so the tab is not rebuilt.
        if (CyberwareCreativeTabs.showScavenged == scavenged) {
            return;
        }

        // The flag is written before the player check, so the choice is stored even when the
        // rebuild below is skipped.
        CyberwareCreativeTabs.showScavenged = scavenged;
        Minecraft minecraft = Minecraft.getInstance();
        LocalPlayer player = minecraft.player;
        if (player == null) {
            return;
        }

        CreativeModeTab tab = CyberwareCreativeTabs.CYBERWARE.get();
        // Operator items are included only if the player has game-master permission and the
        // operator items tab option is on.
        boolean hasPermissions = player.canUseGameMasterBlocks() && minecraft.options.operatorItemsTab().get();
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(player.connection.enabledFeatures(),
                hasPermissions, player.level().registryAccess()));
        // Selecting the tab again makes the screen show the rebuilt contents.
        screen.selectTab(tab);
    }

    private static class QualityButton extends AbstractButton {
        private final CreativeModeInventoryScreen screen;
        private final boolean scavenged;

        private QualityButton(CreativeModeInventoryScreen screen, boolean scavenged) {
            super(0, 0, 18, 18, Component.empty());
            this.screen = screen;
            this.scavenged = scavenged;
            setTooltip(Tooltip.create(Component.translatable((scavenged ? CyberwareAPI.QUALITY_SCAVENGED : CyberwareAPI.QUALITY_MANUFACTURED).translationKey())));
        }

        /** 0 for Scavenged, 1 for Manufactured: its row of sprites within {@link #TEXTURE}. */
        private int offset() {
            return scavenged ? 0 : 1;
        }

        @Override
        public void onPress() {
            select(screen, scavenged);
        }

        @Override
        protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
            // The selected or currently pressed button uses the pressed sprite.
            boolean down = CyberwareCreativeTabs.showScavenged == scavenged
                    || (isHovered() && Minecraft.getInstance().mouseHandler.isLeftPressed());
            // Pressed sprites sit right of the 29 px panel at u = 29, stacked 18 px apart (v = 0
            // and 18). Unpressed sprites are the panel pixels directly under each button (u = 4, v
            // = 8 or 31), matching the positions set in onRenderPre.
            int u = down ? PANEL_WIDTH : 4;
            int v = (down ? 0 : 8) + offset() * (down ? 18 : 23);
            guiGraphics.blit(TEXTURE, getX(), getY(), u, v, 18, 18);
        }

        @Override
        protected void updateWidgetNarration(NarrationElementOutput output) {
            defaultButtonNarrationText(output);
        }
    }
}
