/*
 * Gathers the client-side visual and sound effects of installed cyberware, each reading the local
 * player's CyberwareUserData afresh on every call. Most methods are independent event handlers.
 * Several pairs share state. startHighlight and endHighlight share the HIGHLIGHTED list within one
 * frame. The crosshair Pre and Post handlers must push and pop the pose stack as a pair. The zoom
 * handlers share CybereyeUpgradeItem.zoomLevel, which isZooming resets when the zoom implant is
 * missing. markCyberlegFall feeds CYBERLEG_FALLS, which handleHurtSound reads and prunes.
 */
package ixvorio.cyberware.client.handler;

import com.mojang.blaze3d.systems.RenderSystem;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.api.CyberwareUserData;
import ixvorio.cyberware.api.item.BodyRegion;
import ixvorio.cyberware.api.item.EnableDisableHelper;
import ixvorio.cyberware.common.block.entity.SurgeryBlockEntity;
import ixvorio.cyberware.common.item.CybereyeUpgradeItem;
import ixvorio.cyberware.common.item.CybereyesItem;
import ixvorio.cyberware.common.item.LungsUpgradeItem;
import ixvorio.cyberware.common.registry.CyberwareItems;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.CameraType;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.PostChain;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.material.FogType;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.CalculatePlayerTurnEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderBlockScreenEffectEvent;
import net.neoforged.neoforge.client.event.RenderFrameEvent;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;
import net.neoforged.neoforge.event.PlayLevelSoundEvent;

/**
 * Client-only render and HUD effects.
 */
public final class CyberwareClientEffects {
    private static final ResourceLocation SPIDER_SHADER = ResourceLocation.withDefaultNamespace("shaders/post/spider.json");
    private static final ResourceLocation AIR_SPRITE = ResourceLocation.withDefaultNamespace("hud/air");
    private static final ResourceLocation AIR_BURSTING_SPRITE = ResourceLocation.withDefaultNamespace("hud/air_bursting");

    /** Radius in blocks within which the targeting implant outlines entities. */
    private static final float HIGHLIGHT_RANGE = 25;

    /** 1x, 2x, 5x and 12x zoom. */
    private static final float[] ZOOM_DIVISORS = {1, 2, 5, 12};

    /**
     * Entities whose flag 6 startHighlight set this frame; endHighlight clears the flag on exactly
     * these.
     */
    private static final List<LivingEntity> HIGHLIGHTED = new ArrayList<>();
    /**
     * Tick of the last targeting-implant check; starting at -1 forces a check on the first frame.
     * highlighting caches the result for the remaining frames of that tick.
     */
    private static int highlightTick = -1;
    private static boolean highlighting = false;

    /** Entity id -> game time at which a cyberleg fall was marked for it. */
    private static final Map<Integer, Long> CYBERLEG_FALLS = new HashMap<>();

    private CyberwareClientEffects() {}

    private static CyberwareUserData localData() {
        return CyberwareAPI.getUserData(Minecraft.getInstance().player);
    }

    /**
     * Darkens the screen for players without working eyes, and fades it to black and back while surgery is working
     * on the local player.
     */
    public static void renderBlackout(GuiGraphics graphics, DeltaTracker deltaTracker) {
        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null) return;

        CyberwareUserData data = CyberwareAPI.getUserData(player);
        int width = graphics.guiWidth();
        int height = graphics.guiHeight();

        // Creative players are exempt; the overlay applies when no essential eye part is installed
        // or the cybereyes report blindness.
        if (data != null && !player.isCreative() && (!data.hasEssential(BodyRegion.EYES) || CybereyesItem.isBlind(player))) {
            graphics.fill(0, 0, width, height, 0xE6000000);
        }

        if (SurgeryBlockEntity.workingOnPlayer) {
            // Adding the partial tick lets the fade move smoothly between game ticks.
            float ticks = SurgeryBlockEntity.playerProgressTicks + deltaTracker.getGameTimeDeltaPartialTick(false);

            float alpha = 1;
            // The fade spans 80 ticks: it rises from 0 to 1 over the first 20, stays opaque until
            // 60, then falls back. For example, at ticks = 70, alpha = 10 / 20 = 0.5, giving a =
            // 127.
            if (ticks < 20) {
                alpha = ticks / 20;
            } else if (ticks > 60) {
                alpha = (80 - ticks) / 20;
            }

            // Past 80 ticks alpha turns negative, so the clamp keeps a within 0..255; shifting it
            // into the top byte gives black at that alpha.
            int a = Mth.clamp((int) (alpha * 255), 0, 255);
            graphics.fill(0, 0, width, height, a << 24);
        }
    }

    /** Underwater vision: water fog reaches at least 128 blocks, lava fog spans 0 to 5 blocks. */
    @SubscribeEvent
    public static void handleFog(ViewportEvent.RenderFog event) {
        CyberwareUserData data = localData();
        if (data != null && data.isCyberwareInstalled(CyberwareItems.UNDERWATER_VISION.get())) {
            // Cancelling the event is what makes NeoForge apply the changed fog distances, in both
            // branches.
            if (event.getType() == FogType.WATER) {
                event.setNearPlaneDistance(-8);
                event.setFarPlaneDistance(Math.max(event.getFarPlaneDistance(), 128));
                event.setCanceled(true);
            } else if (event.getType() == FogType.LAVA) {
                event.setNearPlaneDistance(0);
                event.setFarPlaneDistance(5);
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent
    public static void handleLiquidOverlay(RenderBlockScreenEffectEvent event) {
        CyberwareUserData data = CyberwareAPI.getUserData(event.getPlayer());
        if (data != null && data.isCyberwareInstalled(CyberwareItems.UNDERWATER_VISION.get())) {
            if (event.getOverlayType() == RenderBlockScreenEffectEvent.OverlayType.WATER
                    || (event.getOverlayType() == RenderBlockScreenEffectEvent.OverlayType.FIRE && event.getPlayer().isInLava())) {
                event.setCanceled(true);
            }
        }
    }

    /**
     * Outlines nearby living entities for this frame while an enabled targeting implant is installed; the check for
     * the implant runs once per tick.
     */
    @SubscribeEvent
    public static void startHighlight(RenderFrameEvent.Pre event) {
        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null) return;

        // Frame events fire several times per tick, so the implant lookup runs only when tickCount
        // changes.
        if (player.tickCount != highlightTick) {
            highlightTick = player.tickCount;
            CyberwareUserData data = CyberwareAPI.getUserData(player);
            ItemStack targeting = data == null ? ItemStack.EMPTY : data.getCyberware(CyberwareItems.TARGETING.get());
            highlighting = !targeting.isEmpty() && EnableDisableHelper.isEnabled(targeting);
        }

        if (!highlighting) return;

        HIGHLIGHTED.clear();

        double maxDistanceSq = HIGHLIGHT_RANGE * HIGHLIGHT_RANGE;
        // The inflated box is a cube, and the squared-distance test trims it to a sphere of radius
        // 25. Entities already glowing are skipped, so endHighlight never clears a flag this
        // method did not set.
        for (LivingEntity entity : player.level().getEntitiesOfClass(LivingEntity.class, player.getBoundingBox().inflate(HIGHLIGHT_RANGE))) {
            if (entity != player && !entity.isCurrentlyGlowing() && player.distanceToSqr(entity) <= maxDistanceSq) {
                entity.setSharedFlag(6, true);
                HIGHLIGHTED.add(entity);
            }
        }
    }

    @SubscribeEvent
    public static void endHighlight(RenderFrameEvent.Post event) {
        // Runs after every frame; when highlighting is off the list is already empty.
        for (LivingEntity entity : HIGHLIGHTED) {
            entity.setSharedFlag(6, false);
        }
        HIGHLIGHTED.clear();
    }

    /**
     * Without the zoom implant, zoomLevel is forced back to 0, so a stale level never applies.
     * Zoom otherwise needs a positive level and first-person view.
     */
    private static boolean isZooming() {
        Minecraft minecraft = Minecraft.getInstance();
        CyberwareUserData data = localData();
        if (data == null || !data.isCyberwareInstalled(CyberwareItems.ZOOM.get())) {
            CybereyeUpgradeItem.zoomLevel = 0;
            return false;
        }

        return CybereyeUpgradeItem.zoomLevel > 0 && minecraft.options.getCameraType() == CameraType.FIRST_PERSON;
    }

    @SubscribeEvent
    public static void handleZoomFov(ViewportEvent.ComputeFov event) {
        if (event.usedConfiguredFov() && isZooming()) {
            // Example: with an FOV of 70 at zoom level 2, the new FOV is (70 + 5) / 5 = 15.
            // usedConfiguredFov limits this to the view that uses the configured FOV setting.
            event.setFOV((event.getFOV() + 5) / ZOOM_DIVISORS[CybereyeUpgradeItem.zoomLevel]);
        }
    }

    /** Sensitivity is divided by the square root of the zoom factor. */
    @SubscribeEvent
    public static void handleZoomSensitivity(CalculatePlayerTurnEvent event) {
        if (isZooming()) {
            // Example: at level 3 the divisor is 12, so sensitivity is divided by about 3.46.
            event.setMouseSensitivity(event.getMouseSensitivity() / Math.sqrt(ZOOM_DIVISORS[CybereyeUpgradeItem.zoomLevel]));
        }
    }

    @SubscribeEvent
    public static void handleSpiderVision(ClientTickEvent.Pre event) {
        Minecraft minecraft = Minecraft.getInstance();
        LocalPlayer player = minecraft.player;
        if (player == null) return;

        CyberwareUserData data = CyberwareAPI.getUserData(player);
        PostChain effect = minecraft.gameRenderer.currentEffect();

        if (data != null && data.isCyberwareInstalled(Items.SPIDER_EYE)) {
            // The shader is loaded only when no post effect is active, so it never replaces
            // another effect.
            if (effect == null) minecraft.gameRenderer.loadEffect(SPIDER_SHADER);
        } else if (!player.isSpectator() && effect != null && effect.getName().equals(SPIDER_SHADER.toString())) {
            minecraft.gameRenderer.shutdownEffect();
        }
    }

    /**
     * Moves the crosshair down while spider eyes are installed; the matching pop is in
     * {@link #offsetCrosshairPost}.
     */
    @SubscribeEvent
    public static void offsetCrosshairPre(RenderGuiLayerEvent.Pre event) {
        if (event.getName().equals(VanillaGuiLayers.CROSSHAIR) && hasSpiderEyes()) {
            event.getGuiGraphics().pose().pushPose();
            // Example: with a GUI height of 240, the crosshair is drawn 48 px lower.
            event.getGuiGraphics().pose().translate(0, event.getGuiGraphics().guiHeight() / 5.0f, 0);
        }
    }

    @SubscribeEvent
    public static void offsetCrosshairPost(RenderGuiLayerEvent.Post event) {
        if (event.getName().equals(VanillaGuiLayers.CROSSHAIR) && hasSpiderEyes()) {
            // Pops the pose pushed in offsetCrosshairPre for the same layer.
            event.getGuiGraphics().pose().popPose();
        }
    }

    private static boolean hasSpiderEyes() {
        CyberwareUserData data = localData();
        return data != null && data.isCyberwareInstalled(Items.SPIDER_EYE);
    }

    /** Displays how much compressed air is left as extra rows of bubbles above the air bar. */
    @SubscribeEvent
    public static void renderStoredAir(RenderGuiLayerEvent.Post event) {
        if (!event.getName().equals(VanillaGuiLayers.AIR_LEVEL)) return;

        Minecraft minecraft = Minecraft.getInstance();
        LocalPlayer player = minecraft.player;
        if (player == null || player.isCreative() || !player.isEyeInFluid(FluidTags.WATER)) return;

        CyberwareUserData data = CyberwareAPI.getUserData(player);
        if (data == null) return;

        ItemStack oxygen = data.getCyberware(CyberwareItems.COMPRESSED_OXYGEN.get());
        if (oxygen.isEmpty()) return;

        GuiGraphics graphics = event.getGuiGraphics();
        int air = LungsUpgradeItem.getStoredAir(oxygen);
        // The right edge is 91 px right of the screen centre, and rows start above whatever
        // right-side HUD rows already use (rightHeight).
        int right = graphics.guiWidth() / 2 + 91;
        int top = graphics.guiHeight() - minecraft.gui.rightHeight + 2;

        float red = 1;
        float green = 1;
        float blue = 1;

        RenderSystem.enableBlend();
        while (air > 0) {
            // Red and green stay at 1 while blue drops by 0.25 per row, so successive rows tint
            // from white towards yellow: (1, 1, 0.75), then (1, 1, 0.5), and so on.
            red = Math.min(1, red + 1);
            blue -= 0.25F;
            green = Math.min(1, green + 0.25F);
            RenderSystem.setShaderColor(red, green, Math.max(0, blue), 1);

            // Each row shows up to 300 ticks of air, split into full and bursting bubbles like the vanilla bar.
            int drawAir = Math.min(300, air);

            // Examples: 300 ticks gives full = ceil(298 / 30) = 10 and bursting = 0; 31 ticks
            // gives full = ceil(29 / 30) = 1 and bursting = ceil(31 / 30) - 1 = 1. Icons are drawn
            // leftward from the right edge, 8 px apart.
            int full = Mth.ceil((drawAir - 2) * 10.0D / 300);
            int bursting = Mth.ceil(drawAir * 10.0D / 300) - full;
            for (int i = 0; i < full + bursting; i++) {
                graphics.blitSprite(i < full ? AIR_SPRITE : AIR_BURSTING_SPRITE, right - i * 8 - 9, top, 9, 9);
            }

            air -= 300;
            // Each further row of up to 300 ticks is drawn 8 px higher.
            top -= 8;
        }
        // Resets the shader colour so later HUD drawing is not tinted.
        RenderSystem.setShaderColor(1, 1, 1, 1);
    }

    /** Records a cyberleg fall for this entity: a player hurt sound at its position within 20 ticks is replaced. */
    public static void markCyberlegFall(int entityId) {
        if (Minecraft.getInstance().level != null) {
            // Keyed by entity id, so marking the same entity again overwrites its time; nothing is
            // recorded while no level is loaded.
            CYBERLEG_FALLS.put(entityId, Minecraft.getInstance().level.getGameTime());
        }
    }

    /** Makes this sound like cyberlegs clanging instead of the player hurting. */
    @SubscribeEvent
    public static void handleHurtSound(PlayLevelSoundEvent.AtPosition event) {
        // Returns early, with no level access, unless a fall is pending and the sound is the
        // player hurt sound.
        if (CYBERLEG_FALLS.isEmpty() || event.getSound() == null || !event.getSound().value().equals(SoundEvents.PLAYER_HURT)) {
            return;
        }

        ClientLevel level = Minecraft.getInstance().level;
        if (level == null) return;

        // Marks older than 20 ticks are dropped before matching, so a late hurt sound is left
        // alone.
        CYBERLEG_FALLS.entrySet().removeIf(entry -> level.getGameTime() - entry.getValue() > 20);

        for (Map.Entry<Integer, Long> entry : CYBERLEG_FALLS.entrySet()) {
            Entity entity = level.getEntity(entry.getKey());
            // A match requires the sound to play within 0.1 blocks of the entity (a squared
            // distance below 0.01).
            if (entity != null && entity.position().distanceToSqr(event.getPosition()) < 0.01) {
                event.setSound(Holder.direct(SoundEvents.IRON_GOLEM_HURT));
                event.setNewPitch(event.getNewPitch() + 1);
                // The loop breaks right after this removal, so iteration never continues over the
                // changed map; each mark replaces at most one sound.
                CYBERLEG_FALLS.remove(entry.getKey());
                break;
            }
        }
    }
}
