/*
 * Applies penalties to a player whose essential body regions are empty, and blocks use of a hand
 * whose arm is missing or unpowered. The tick handler runs on the server once every INTERVAL
 * ticks, skips creative and spectator players, and checks region groups in turn: eyes cause
 * blindness, heart or lungs cause damage, skin, muscle or bone cause weakness, and legs cause
 * slowness that scales with how many are missing. The three interaction listeners share
 * isDisabled, which cancels the event for non-creative players. isHandDisabled takes the user data
 * directly, so callers that already hold it can use it.
 */
package ixvorio.cyberware.common.handler;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.api.CyberwareUserData;
import ixvorio.cyberware.api.item.BodyRegion;
import ixvorio.cyberware.api.item.SidedLimb;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/** What a body without its essential parts suffers: checked every second on the server; creative players are exempt. */
public final class EssentialsMissingHandler {
    /**
     * The penalty effects last INTERVAL * 2 = 40 ticks and are renewed every 20, so each renewal
     * lands before the previous effect runs out.
     */
    public static final int INTERVAL = 20;

    private EssentialsMissingHandler() {}

    /** A hand is disabled when the arm on its side is missing or has no power. */
    public static boolean isHandDisabled(Player player, CyberwareUserData data, InteractionHand hand) {
        // The off hand belongs to the arm opposite the main arm. For a left-handed player,
        // MAIN_HAND maps to LEFT and OFF_HAND maps to RIGHT.
        HumanoidArm arm = hand == InteractionHand.MAIN_HAND ? player.getMainArm() : player.getMainArm().getOpposite();
        ItemStack essential = data.getEssential(BodyRegion.ARM, arm == HumanoidArm.LEFT ? SidedLimb.Side.LEFT : SidedLimb.Side.RIGHT);
        // An arm that is installed but unpowered disables its hand just as an empty slot does.
        return essential.isEmpty() || !data.isPowered(essential);
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        CyberwareUserData data = CyberwareAPI.getUserData(player);
        // The modulo limits the checks to ticks 0, 20, 40 and so on. Client, creative and
        // spectator players are never penalised here.
        if (player.level().isClientSide() || player.isCreative() || player.isSpectator() || player.tickCount % INTERVAL != 0) {
            return;
        }

        if (!data.hasEssential(BodyRegion.EYES)) {
            player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, INTERVAL * 2, 0, false, false));
        }
        // One missing organ or both deal the same 2 damage per check. Both organs missing still
        // costs only 2.
        if (!data.hasEssential(BodyRegion.HEART) || !data.hasEssential(BodyRegion.LUNGS)) {
            player.hurt(player.damageSources().generic(), 2.0F);
        }
        // Any one of the three regions missing gives Weakness I.
        if (!data.hasEssential(BodyRegion.SKIN) || !data.hasEssential(BodyRegion.MUSCLE) || !data.hasEssential(BodyRegion.BONE)) {
            player.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, INTERVAL * 2, 0, false, false));
        }
        // Counts the missing legs, from 0 to 2.
        int legsMissing = (data.hasEssential(BodyRegion.LEG, SidedLimb.Side.LEFT) ? 0 : 1)
                + (data.hasEssential(BodyRegion.LEG, SidedLimb.Side.RIGHT) ? 0 : 1);
        if (legsMissing > 0) {
            // The amplifier is legsMissing * 2 - 1. One missing leg gives amplifier 1 (Slowness
            // II), and two give 3 (Slowness IV).
            player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, INTERVAL * 2, legsMissing * 2 - 1, false, false));
        }
    }

    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        if (isDisabled(event.getEntity(), event.getHand())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        if (isDisabled(event.getEntity(), event.getHand())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onAttack(AttackEntityEvent event) {
        // An attack has no hand of its own here, so only the main hand's arm is checked.
        if (isDisabled(event.getEntity(), InteractionHand.MAIN_HAND)) {
            event.setCanceled(true);
        }
    }

    /**
     * isHandDisabled does not check the game mode, so the creative exemption for interactions
     * lives here.
     */
    private static boolean isDisabled(Player player, InteractionHand hand) {
        return !player.isCreative() && isHandDisabled(player, CyberwareAPI.getUserData(player), hand);
    }
}
