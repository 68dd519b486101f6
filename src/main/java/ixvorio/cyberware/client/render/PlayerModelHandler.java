/*
 * Adjusts how players with cyberware are drawn on the client. Before a player renders, parts of
 * the vanilla model are hidden, legless players are lowered, and stacks in slots tied to missing
 * limbs are emptied from the inventory. The post-render handler then puts those stacks back and
 * pops the pose, using per-player maps as the handoff between the two events. In first person,
 * missing arms are cancelled, and cybernetic arms are drawn from a cached wide-arm model, with
 * animated claws on the main arm. A client tick keeps the main-hand option on a remaining arm and
 * sets flags that the hand renderer reads.
 */
package ixvorio.cyberware.client.render;

import com.mojang.blaze3d.vertex.PoseStack;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.api.CyberwareUserData;
import ixvorio.cyberware.api.item.EnableDisableHelper;
import ixvorio.cyberware.client.CyberwareClientConfig;
import ixvorio.cyberware.common.handler.EssentialsMissingHandler;
import ixvorio.cyberware.common.item.HandUpgradeItem;
import ixvorio.cyberware.common.registry.CyberwareItems;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderArmEvent;
import net.neoforged.neoforge.client.event.RenderHandEvent;
import net.neoforged.neoforge.client.event.RenderPlayerEvent;

/**
 * Hides the vanilla player model parts of missing or replaced limbs, and keeps vanilla items and
 * armor from rendering where the matching limbs are missing.
 * <p>
 * Also renders cybernetic first-person arms and claws.
 */
public final class PlayerModelHandler {
    /**
     * Distance the whole player pose is moved down when both legs are gone: 11/16 of a block,
     * 0.6875.
     */
    private static final float LEGLESS_OFFSET = 11f / 16f;

    /**
     * Stacks taken out of a player's slots by the pre-render handler, keyed by player, so the
     * post-render handler can return each one to the same slot; an entry exists only between those
     * two events and only when something was hidden.
     */
    private static final Map<Player, Map<EquipmentSlot, ItemStack>> HIDDEN_ITEMS = new HashMap<>();
    /**
     * Marks players whose pose stack got an extra pushPose in the pre-render handler; the
     * post-render handler pops once per entry, which keeps pushes and pops paired.
     */
    private static final Map<Player, Boolean> LOWERED = new HashMap<>();

    /**
     * Main-hand option value from before the tick handler first switched it; null means nothing is
     * switched and there is nothing to restore.
     */
    @Nullable
    private static HumanoidArm previousMainArm = null;

    /**
     * Set by the tick handler when at least one arm is disabled (missingArm) or both are
     * (missingSecondArm), and read by onRenderHand each frame.
     */
    private static boolean missingArm = false;
    private static boolean missingSecondArm = false;

    /**
     * Lazily baked caches, built on first use and dropped by clearModels.
     */
    @Nullable
    private static PlayerModel<AbstractClientPlayer> wideArmModel;

    @Nullable
    private static ModelPart claws;

    private PlayerModelHandler() {
    }

    /**
     * Highest priority, so the model and inventory are altered before other listeners and the
     * renderer see them.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onRenderPlayerPre(RenderPlayerEvent.Pre event) {
        if (!CyberwareClientConfig.ENABLE_CUSTOM_PLAYER_MODEL.get()) {
            return;
        }

        Player player = event.getEntity();
        PlayerCyberwareState state = PlayerCyberwareState.of(player);
        // Players without modifications keep the vanilla model untouched.
        if (state == null || !state.isModified()) {
            return;
        }

        PlayerModel<AbstractClientPlayer> model = event.getRenderer().getModel();

        // Without skin, the head, the body and both of their overlay layers are hidden.
        if (!state.hasSkin()) {
            model.head.visible = false;
            model.hat.visible = false;
            model.body.visible = false;
            model.jacket.visible = false;
        }

        // Each limb and its outer layer are hidden when the limb is missing or when CyberlimbLayer
        // returns a texture for its look and skin state.
        hideIfReplaced(model.leftArm, model.leftSleeve, state.hasLeftArm(), state.leftArm(), state.hasSkin());
        hideIfReplaced(model.rightArm, model.rightSleeve, state.hasRightArm(), state.rightArm(), state.hasSkin());
        hideIfReplaced(model.leftLeg, model.leftPants, state.hasLeftLeg(), state.leftLeg(), state.hasSkin());
        hideIfReplaced(model.rightLeg, model.rightPants, state.hasRightLeg(), state.rightLeg(), state.hasSkin());

        Map<EquipmentSlot, ItemStack> hidden = new HashMap<>();

        // With both legs gone, leg and foot armor are removed and the pose is pushed and lowered
        // by LEGLESS_OFFSET; LOWERED tells the post handler to pop it.
        if (state.hasNoLegs()) {
            hideItem(player, EquipmentSlot.LEGS, hidden);
            hideItem(player, EquipmentSlot.FEET, hidden);

            event.getPoseStack().pushPose();
            event.getPoseStack().translate(0f, -LEGLESS_OFFSET, 0f);
            LOWERED.put(player, true);
        }

        // Which hand slot a missing arm empties depends on handedness: a left-handed player
        // missing the left arm loses MAINHAND, while a right-handed one loses OFFHAND.
        HumanoidArm mainArm = player.getMainArm();
        if (!state.hasLeftArm()) {
            hideItem(player, mainArm == HumanoidArm.LEFT ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, hidden);
        }
        if (!state.hasRightArm()) {
            hideItem(player, mainArm == HumanoidArm.RIGHT ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, hidden);
        }

        // Stored only when non-empty, so the post handler gets null for players with nothing
        // hidden.
        if (!hidden.isEmpty()) {
            HIDDEN_ITEMS.put(player, hidden);
        }
    }

    /**
     * Hides the part and its overlay together; a present limb with no replacement texture keeps
     * whatever visibility it already had.
     */
    private static void hideIfReplaced(ModelPart part, ModelPart overlay, boolean present, PlayerCyberwareState.LimbLook look, boolean hasSkin) {
        if (!present || CyberlimbLayer.getLimbTexture(look, hasSkin) != null) {
            part.visible = false;
            overlay.visible = false;
        }
    }

    /**
     * Moves a stack out of its slot into hidden and leaves the slot empty. A slot already recorded
     * is skipped, so its saved stack is never overwritten by the EMPTY now in it. Empty slots are
     * not recorded, so nothing is restored there.
     */
    private static void hideItem(Player player, EquipmentSlot slot, Map<EquipmentSlot, ItemStack> hidden) {
        if (hidden.containsKey(slot)) {
            return;
        }
        ItemStack stack = getSlot(player, slot);
        if (stack.isEmpty()) {
            return;
        }
        hidden.put(slot, stack);
        setSlot(player, slot, ItemStack.EMPTY);
    }

    /**
     * MAINHAND reads the selected hotbar index and gives EMPTY when the selection is outside the
     * hotbar; the armor slots index the armor list by slot index.
     */
    private static ItemStack getSlot(Player player, EquipmentSlot slot) {
        Inventory inventory = player.getInventory();
        return switch (slot) {
            case MAINHAND -> Inventory.isHotbarSlot(inventory.selected)
                    ? inventory.items.get(inventory.selected) : ItemStack.EMPTY;
            case OFFHAND -> inventory.offhand.get(0);
            default -> inventory.armor.get(slot.getIndex());
        };
    }

    /**
     * Writes without bounds checks; the MAINHAND case is reached only after getSlot returned a
     * non-empty stack, which requires a hotbar selection.
     */
    private static void setSlot(Player player, EquipmentSlot slot, ItemStack stack) {
        Inventory inventory = player.getInventory();
        switch (slot) {
            case MAINHAND -> inventory.items.set(inventory.selected, stack);
            case OFFHAND -> inventory.offhand.set(0, stack);
            default -> inventory.armor.set(slot.getIndex(), stack);
        }
    }

    /**
     * Lowest priority, so stacks are returned and the pose is popped after every other listener
     * has run.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onRenderPlayerPost(RenderPlayerEvent.Post event) {
        Player player = event.getEntity();

        Map<EquipmentSlot, ItemStack> hidden = HIDDEN_ITEMS.remove(player);
        if (hidden != null) {
            hidden.forEach((slot, stack) -> setSlot(player, slot, stack));
        }

        // remove returns null unless the pre handler pushed, so each popPose matches exactly one
        // pushPose.
        if (LOWERED.remove(player) != null) {
            event.getPoseStack().popPose();
        }
    }

    @SubscribeEvent
    public static void onRenderHand(RenderHandEvent event) {
        if (!CyberwareClientConfig.ENABLE_CUSTOM_PLAYER_MODEL.get()) {
            return;
        }

        // The tick handler has already moved the main hand to the remaining arm. With one arm
        // missing, the off hand is the absent one; with both missing, the main hand is absent too.
        // Example: losing the right arm sets the main arm to LEFT and missingArm to true, so only
        // OFF_HAND is cancelled.
        if ((event.getHand() == InteractionHand.MAIN_HAND && missingSecondArm)
                || (event.getHand() == InteractionHand.OFF_HAND && missingArm)) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onRenderArm(RenderArmEvent event) {
        if (!CyberwareClientConfig.ENABLE_CUSTOM_PLAYER_MODEL.get()) {
            return;
        }

        AbstractClientPlayer player = event.getPlayer();
        PlayerCyberwareState state = PlayerCyberwareState.of(player);
        if (state == null) {
            return;
        }

        HumanoidArm arm = event.getArm();
        // A missing arm cancels the vanilla first-person arm, so nothing is drawn for it.
        boolean present = arm == HumanoidArm.LEFT ? state.hasLeftArm() : state.hasRightArm();
        if (!present) {
            event.setCanceled(true);
            return;
        }

        PlayerCyberwareState.LimbLook look = arm == HumanoidArm.LEFT ? state.leftArm() : state.rightArm();
        // NORMAL arms fall through to vanilla rendering.
        if (look == PlayerCyberwareState.LimbLook.NORMAL) {
            return;
        }

        // Render the cached wide model's arm with the cybernetic texture
        event.setCanceled(true);
        // One cached model serves both arms in every frame, so its animation state, visibility and
        // rotation are reset on each call before drawing.
        PlayerModel<AbstractClientPlayer> model = getWideArmModel();
        PoseStack poseStack = event.getPoseStack();

        model.attackTime = 0f;
        model.crouching = false;
        model.swimAmount = 0f;
        // Attack, crouch and swim values are cleared first so that setupAnim gives a neutral pose;
        // xRot is zeroed after it.
        model.setupAnim(player, 0f, 0f, 0f, 0f, 0f);

        ModelPart armPart = arm == HumanoidArm.LEFT ? model.leftArm : model.rightArm;
        ModelPart sleeve = arm == HumanoidArm.LEFT ? model.leftSleeve : model.rightSleeve;
        armPart.visible = true;
        sleeve.visible = true;
        armPart.xRot = 0f;
        sleeve.xRot = 0f;

        // The arm uses a cutout render type and the sleeve a translucent one, both with the ROBOT
        // texture.
        armPart.render(poseStack,
                event.getMultiBufferSource().getBuffer(RenderType.entityCutoutNoCull(CyberlimbLayer.ROBOT)),
                event.getPackedLight(),
                OverlayTexture.NO_OVERLAY);

        sleeve.render(poseStack,
                event.getMultiBufferSource().getBuffer(RenderType.entityTranslucent(CyberlimbLayer.ROBOT)),
                event.getPackedLight(),
                OverlayTexture.NO_OVERLAY);

        renderClaws(event, player, arm);
    }

    private static void renderClaws(RenderArmEvent event, AbstractClientPlayer player, HumanoidArm arm) {
        // Claws are drawn only on the main arm, and only while the main hand is empty.
        if (player.getMainArm() != arm || !player.getMainHandItem().isEmpty()) {
            return;
        }

        CyberwareUserData data = CyberwareAPI.getUserData(player);
        if (data == null) {
            return;
        }

        ItemStack clawsStack = data.getCyberware(CyberwareItems.CLAWS.get());
        // Claws must be installed and enabled, and HandUpgradeItem must report a primary cyberarm.
        if (clawsStack.isEmpty()
                || !EnableDisableHelper.isEnabled(clawsStack)
                || !HandUpgradeItem.hasPrimaryCyberarm(player, data)) {
            return;
        }

        float partialTick = Minecraft.getInstance().getTimer().getGameTimeDeltaPartialTick(false);
        // Extension progress is the ticks since HandUpgradeItem.clawsTime divided by 4, clamped to
        // 0..1 and eased with sin(p·π/2). Example: 2 ticks in gives 0.5 and sin(π/4) ≈ 0.707, so
        // the claw's y is -5 + 7 × 0.707 ≈ -0.05; from 4 ticks on it stays at 2.
        float percent = (player.tickCount + partialTick - HandUpgradeItem.clawsTime) / 4f;
        percent = (float) Math.sin(Math.max(0f, Math.min(1f, percent)) * Math.PI / 2D);

        ModelPart claw = getClaws();
        claw.setPos(-5f, -5f + (7f * percent), 0f);
        claw.xRot = 0f;
        claw.yRot = 0f;
        claw.zRot = 0.07f;

        PoseStack poseStack = event.getPoseStack();
        poseStack.pushPose();
        // The left arm mirrors the claw across X; the push and pop keep this flip out of the
        // event's pose stack.
        if (arm == HumanoidArm.LEFT) {
            poseStack.scale(-1f, 1f, 1f);
        }
        claw.render(poseStack,
                event.getMultiBufferSource().getBuffer(RenderType.entityCutoutNoCull(CyberlimbLayer.ROBOT)),
                event.getPackedLight(),
                OverlayTexture.NO_OVERLAY);
        poseStack.popPose();
    }

    /**
     * The second constructor argument, false, selects the non-slim model, so the arms always have
     * the wide shape whatever the player's skin type.
     */
    private static PlayerModel<AbstractClientPlayer> getWideArmModel() {
        if (wideArmModel == null) {
            wideArmModel = new PlayerModel<>(
                    Minecraft.getInstance().getEntityModels().bakeLayer(ModelLayers.PLAYER), false);
        }
        return wideArmModel;
    }

    private static ModelPart getClaws() {
        if (claws == null) {
            claws = Minecraft.getInstance()
                    .getEntityModels().bakeLayer(CyberwareModelLayers.CLAWS).getChild("claw1");
        }
        return claws;
    }

    /**
     * Drops both caches; the next getWideArmModel or getClaws call rebakes them from the current
     * entity model set.
     */
    public static void clearModels() {
        wideArmModel = null;
        claws = null;
    }

    /**
     * Switches the main arm to the remaining one while an arm is missing, and restores it afterwards.
     */
    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft minecraft = Minecraft.getInstance();
        LocalPlayer player = minecraft.player;
        if (player == null) {
            return;
        }

        CyberwareUserData data = CyberwareAPI.getUserData(player);
        if (data == null) {
            return;
        }

        // Each arm is mapped to a hand through the player's current main arm, so each side is
        // checked through whichever hand it holds now.
        boolean hasRightArm = !isArmDisabled(player, data, HumanoidArm.RIGHT);
        boolean hasLeftArm = !isArmDisabled(player, data, HumanoidArm.LEFT);

        boolean stillMissingArm = false;
        boolean stillMissingSecondArm = false;

        // A missing right arm switches the main arm to LEFT whether or not the left arm is also
        // gone; a missing left arm alone switches it to RIGHT. The still-missing flags reflect
        // only this tick, so an arm that comes back clears its flag below.
        if (!hasRightArm) {
            setMainArm(minecraft, HumanoidArm.LEFT);
            stillMissingArm = true;
            missingArm = true;

            if (!hasLeftArm) {
                stillMissingSecondArm = true;
                missingSecondArm = true;
            }
        } else if (!hasLeftArm) {
            setMainArm(minecraft, HumanoidArm.RIGHT);
            stillMissingArm = true;
            missingArm = true;
        }

        // When no arm is missing, the saved main-hand option is restored, if there is one.
        if (!stillMissingArm) {
            missingArm = false;
            restoreMainArm(minecraft);
        }

        if (!stillMissingSecondArm) {
            missingSecondArm = false;
        }
    }

    /**
     * Turns an arm into the hand it currently holds and asks EssentialsMissingHandler whether that
     * hand is disabled.
     */
    private static boolean isArmDisabled(Player player, CyberwareUserData data, HumanoidArm arm) {
        InteractionHand hand = player.getMainArm() == arm
                ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
        return EssentialsMissingHandler.isHandDisabled(player, data, hand);
    }

    /**
     * Saves the original option only the first time, so a later switch can't replace it with an
     * already switched value. Example: a right-handed player who loses the right arm saves RIGHT
     * and sets LEFT; later ticks find LEFT already set and do nothing.
     */
    private static void setMainArm(Minecraft minecraft, HumanoidArm arm) {
        if (minecraft.options.mainHand().get() != arm) {
            if (previousMainArm == null) {
                previousMainArm = minecraft.options.mainHand().get();
            }
            minecraft.options.mainHand().set(arm);
            minecraft.options.broadcastOptions();
        }
    }

    /**
     * Puts the saved value back once and clears it, so later ticks with both arms present do
     * nothing.
     */
    private static void restoreMainArm(Minecraft minecraft) {
        if (previousMainArm != null) {
            minecraft.options.mainHand().set(previousMainArm);
            minecraft.options.broadcastOptions();
            previousMainArm = null;
        }
    }

    @SubscribeEvent
    public static void onLoggingOut(ClientPlayerNetworkEvent.LoggingOut event) {
        // Clears both flags and puts back the saved main-hand option on logging out, so the
        // switched hand is not kept.
        missingArm = false;
        missingSecondArm = false;
        if (previousMainArm != null) {
            Minecraft.getInstance().options.mainHand().set(previousMainArm);
            previousMainArm = null;
        }
    }
}
