/*
 * Each test compares a player with certain implants to one without, checking a measured effect on
 * the first and its absence on the second. The player helper installs items one at a time into
 * their own regions, first dropping empty stacks and anything incompatible. both ticks the host
 * and reads one value from each player. sent swaps in a capturing client handler for one payload
 * type while an action runs.
 */
package ixvorio.cyberware.common.item;

import static ixvorio.cyberware.common.registry.CyberwareItems.*;
import static net.minecraft.world.entity.ai.attributes.Attributes.*;
import static org.junit.jupiter.api.Assertions.*;

import host.ExampleHost;

import ixvorio.cyberware.api.*;
import ixvorio.cyberware.api.item.*;
import ixvorio.cyberware.common.entity.CyberZombie;
import ixvorio.cyberware.common.handler.EssentialsMissingHandler;
import ixvorio.cyberware.common.menu.FineManipulatorsMenu;
import ixvorio.cyberware.common.network.*;
import ixvorio.cyberware.common.registry.*;

import java.util.*;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.core.*;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.*;
import net.neoforged.neoforge.event.entity.living.*;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

import org.junit.jupiter.api.Test;

/// Each implant class: its effect on a player with it, none on one without.
class CyberwareEffectsTest {
    private static final ExampleHost HOST = ExampleHost.get();
    /**
     * A counter that gives each joined player a unique name, since every test shares one host.
     */
    private static int joined;

    private static ServerPlayer player(ItemLike... items) {
        ServerPlayer player = HOST.joinPlayer("effects" + joined++);
        for (ItemLike item : items) {
            ItemStack stack = new ItemStack(item);
            // The region comes from the cyberware itself, so the items passed in can be mixed
            // across regions and given in any order.
            var region = CyberwareAPI.getCyberware(stack).getBodyRegion(stack);
            var slots = new ArrayList<>(data(player).getInstalledCyberware(region));
            // Removing incompatible stacks lets the new item take the place of whatever conflicts
            // with it.
            slots.removeIf(old -> old.isEmpty() || CyberwareAPI.getCyberware(old).isIncompatible(old, stack));
            slots.add(stack);
            data(player).setInstalledCyberware(region, slots);
        }
        return player;
    }

    private static CyberwareUserData data(Player player) {
        return CyberwareAPI.getUserData(player);
    }

    /// `seen` of the player with the implants and of the one without, after `ticks`.
    private static <T> List<T> both(int ticks, Player with, Player without, Function<Player, T> seen) {
        // Ticks once for both players, then reads the implanted player first. A tick count of 0
        // reads at once.
        HOST.tick(ticks);
        return List.of(seen.apply(with), seen.apply(without));
    }

    private static DamageSource attack(Player attacker) {
        // Builds a damage source whose attacker is the given player, for handlers that react to
        // who dealt the hit.
        return new DamageSource(Holder.direct(new DamageType("player")), attacker);
    }

    private static List<CustomPacketPayload> sent(CustomPacketPayload.Type<?> type, Runnable action) {
        List<CustomPacketPayload> sent = new ArrayList<>();
        // put returns the previous handler, which is restored after the action so that later sends
        // reach the client again.
        var handler = NetworkRegistry.TO_CLIENT.put(type.id(), (payload, context) -> sent.add(payload));
        action.run();
        NetworkRegistry.TO_CLIENT.put(type.id(), handler);
        return sent;
    }

    @Test
    void cybereyesSeeOnlyWithPower() {
        // Cybereyes without a battery leave the player blind. With a creative battery they can
        // see.
        assertEquals(List.of(true, false), both(20, player(CYBEREYES), player(CYBEREYES, CREATIVE_BATTERY), p -> CybereyesItem.isBlind(p) && p.hasEffect(MobEffects.BLINDNESS)));
    }

    @Test
    void cybereyeUpgrades() {
        ServerPlayer with = player(NIGHT_VISION, TARGETING);
        assertEquals(List.of(true, false), both(20, with, player(), p -> p.hasEffect(MobEffects.NIGHT_VISION)));
        var targeting = data(with).getCyberware(TARGETING);
        CyberwareAPI.useActiveItem(with, targeting);
        // Zoom level 3 is set on the client, and using the zoom item brings it back to 0. Using
        // targeting on the server switches it off.
        CybereyeUpgradeItem.zoomLevel = 3;
        CyberwareAPI.useActiveItem(Minecraft.getInstance().player, new ItemStack(ZOOM));
        assertFalse(EnableDisableHelper.isEnabled(targeting) || CybereyeUpgradeItem.zoomLevel != 0);
    }

    @Test
    void spiderEyeSeesInTheDark() {
        assertEquals(List.of(true, false), both(20, player(Items.SPIDER_EYE), player(), p -> p.hasEffect(MobEffects.NIGHT_VISION)));
    }

    @Test
    void brainUpgrades() {
        ServerPlayer matrix = player(THREAT_MATRIX), plain = player();
        // Only one dodge payload is sent: the matrix player dodges one of its two hits, and the
        // plain player dodges none.
        assertEquals(1, sent(DodgePayload.TYPE, () -> {
            matrix.hurt(attack(plain), 4);
            matrix.hurt(attack(plain), 4);
            plain.hurt(attack(matrix), 4);
        }).size());
        // Both players end on 16 health, each having taken a single hit of 4.
        assertEquals(List.of(16f, 16f), both(0, matrix, plain, Player::getHealth));
        var stack = player(CORTICAL_STACK, CONSCIOUSNESS_TRANSMITTER);
        // The 50 experience survives death through the cortical stack. It comes back when the
        // reborn player uses the item in their main hand.
        stack.giveExperiencePoints(50);
        stack.hurt(stack.damageSources().generic(), 100);
        var reborn = HOST.server.getPlayerList().respawn(stack, false);
        reborn.getMainHandItem().use(HOST.level, reborn, InteractionHand.MAIN_HAND);
        assertEquals(50, reborn.totalExperience);
        // An ender jammer installed on another player cancels the plain player's ender teleport.
        player(ENDER_JAMMER);
        assertTrue(NeoForge.EVENT_BUS.post(new EntityTeleportEvent.EnderEntity(plain)).isCanceled());
        // A cranial broadcaster near a radio block cancels a cyber zombie joining 30 blocks away.
        player(CRANIAL_BROADCASTER).setPos(10000, 64, 0);
        var zombie = new CyberZombie(CyberwareEntities.CYBER_ZOMBIE.get(), HOST.level);
        zombie.setPos(10030, 64, 0);
        HOST.level.setBlockAndUpdate(new BlockPos(10000, 80, 40), CyberwareBlocks.RADIO.get().defaultBlockState());
        assertTrue(NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(zombie, HOST.level, false)).isCanceled());
    }

    @Test
    void cyberheartBeatsOnlyWithPower() {
        // Without power, the cyberheart costs 2 health in 20 ticks: 18 against 20.
        assertEquals(List.of(18f, 20f), both(20, player(CYBERHEART), player(CYBERHEART, CREATIVE_BATTERY), Player::getHealth));
    }

    @Test
    void heartUpgrades() {
        // Both players start at 6 health with a battery. Over 100 ticks the implanted one heals to
        // 12 and sends a heal particle, keeping 200 power. The plain one stays at 6 with 0 power.
        ServerPlayer healed = player(PLATELET_DISPATCHER, STEM_CELL_SYNTHESIZER, CARDIOVASCULAR_COUPLER, INTERNAL_DEFIBRILLATOR, BATTERY), plain = player(BATTERY);
        List.of(healed, plain).forEach(p -> p.setHealth(6));
        assertTrue(sent(ParticlePayload.TYPE, () -> HOST.tick(100)).contains(new ParticlePayload(ParticlePayload.HEAL, 0, 1, 0)));
        assertEquals(List.of(List.of(12f, 200), List.of(6f, 0)), both(0, healed, plain, p -> List.of(p.getHealth(), data(p).getStoredPower())));
        // Topping up power lets the implants save the player from a lethal 100 damage, leaving 10
        // health.
        data(healed).addPower(800);
        healed.hurt(healed.damageSources().generic(), 100);
        assertEquals(10, healed.getHealth());
    }

    @Test
    void lungsUpgrades() {
        ServerPlayer diver = player(COMPRESSED_OXYGEN, HYPEROXYGENATION_BOOST), plain = player();
        HOST.tick(10);
        // Water on the eyes puts both players underwater. Shared flag 3 marks them as sprinting.
        diver.fluidOnEyes = plain.fluidOnEyes = FluidTags.WATER;
        List.of(diver, plain).forEach(p -> p.setSharedFlag(3, true));
        // Over 10 ticks the plain player's air drops from 300 to 290, while the diver's stays
        // full.
        assertEquals(List.of(300, 290), both(10, diver, plain, Player::getAirSupply));
        // The compressed oxygen stack is expected to hold 30 ticks of air at this point.
        assertEquals(30, LungsUpgradeItem.getStoredAir(data(diver).getCyberware(COMPRESSED_OXYGEN)));
        // Hyperoxygenation gives the diver 10 percent more movement speed than the plain player.
        assertEquals(plain.getAttributeValue(MOVEMENT_SPEED) * 1.1, diver.getAttributeValue(MOVEMENT_SPEED), 1e-9);
        // Clears the eye fluid so the players no longer count as underwater.
        diver.fluidOnEyes = plain.fluidOnEyes = null;
    }

    @Test
    void lowerOrgansUpgrades() {
        ServerPlayer with = player(BATTERY, METABOLIC_GENERATOR, LIVER_FILTER, ADRENALINE_PUMP), plain = player(BATTERY);
        for (Player player : List.of(with, plain)) {
            player.addEffect(new MobEffectInstance(MobEffects.POISON, 200, 0));
            player.hurt(player.damageSources().generic(), 12);
        }
        // One tick after poison and a 12-point hit, the implanted player has 5 power, no poison
        // and strength. The plain player has 0 power, poison and no strength.
        assertEquals(List.of(List.of(5, false, true), List.of(0, true, false)),
                both(1, with, plain, p -> List.of(data(p).getStoredPower(), p.hasEffect(MobEffects.POISON), p.hasEffect(MobEffects.DAMAGE_BOOST))));
    }

    @Test
    void skinUpgrades() {
        ServerPlayer spiked = player(SUBDERMAL_SPIKES, SOLARSKIN, BATTERY), plain = player(BATTERY), attacker = player();
        for (Player player : List.of(spiked, plain)) {
            player.hurt(attack(attacker), 1);
            player.setPos(20000, 64, 0);
        }
        // One tick after the hit, the spiked player's skin has stored 10 power, while the plain
        // player has none.
        assertEquals(List.of(10, 0), both(1, spiked, plain, p -> data(p).getStoredPower()));
        // The attacker took 2 damage from the spikes, falling from 20 to 18.
        assertEquals(18, attacker.getHealth());
    }

    @Test
    void muscleUpgrades() {
        ServerPlayer with = player(WIRED_REFLEXES, MUSCLE_REPLACEMENTS), plain = player();
        List.of(with, plain).forEach(p -> p.getInventory().setItem(3, new ItemStack(KATANA)));
        // Only the reflexes player, once hit, gets a payload to switch to slot 3, where the katana
        // sits.
        assertEquals(List.of(new SwitchHeldItemPayload(3, with.getId(), plain.getId())), sent(SwitchHeldItemPayload.TYPE, () -> {
            with.hurt(attack(plain), 1);
            plain.hurt(attack(with), 1);
        }));
        // Muscle replacements raise attack damage from 1 to 4.
        assertEquals(List.of(4.0, 1.0), both(1, with, plain, p -> p.getAttributeValue(ATTACK_DAMAGE)));
    }

    @Test
    void boneUpgrades() {
        // Lacing, flex and bone battery give 2 armour toughness, halve fall damage and add 5000
        // capacity.
        assertEquals(List.of(List.of(2.0, 0.5, 5000), List.of(0.0, 1.0, 0)), both(1, player(BONE_LACING, BONE_FLEX, BONE_BATTERY), player(),
                p -> List.of(p.getAttributeValue(ARMOR_TOUGHNESS), p.getAttributeValue(FALL_DAMAGE_MULTIPLIER), data(p).getCapacity())));
    }

    @Test
    void cyberlimbs() {
        ServerPlayer powered = player(CYBERLEG_LEFT, CYBERARM_RIGHT, CREATIVE_BATTERY), unpowered = player(CYBERARM_RIGHT);
        // A powered right cyberarm keeps the main hand usable, and the powered cyberleg sends one
        // fall payload. The unpowered arm disables the hand, and that player sends no fall
        // payload.
        assertEquals(List.of(List.of(false, 1), List.of(true, 0)), both(1, powered, unpowered, p -> List.of(EssentialsMissingHandler.isHandDisabled(p, data(p),
                InteractionHand.MAIN_HAND), sent(CyberlegFallPayload.TYPE, () -> NeoForge.EVENT_BUS.post(new LivingFallEvent(p, 10, 1))).size())));
    }

    @Test
    void bowStringRetractorDrawsFaster() {
        var bow = new ItemStack(new BowItem(new Item.Properties()));
        // The retractor lowers the remaining use duration from 100 to 99.
        assertEquals(List.of(99, 100), both(0, player(BOW_STRING_RETRACTOR), player(),
                p -> NeoForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Tick(p, bow, 100)).getDuration()));
    }

    @Test
    void handUpgrades() {
        ServerPlayer hands = player(CYBERARM_RIGHT, CREATIVE_BATTERY, CRAFT_HANDS, CLAWS, MINING_FIST), offSide = player(CYBERARM_LEFT, CRAFT_HANDS);
        offSide.hurt(attack(hands), 1);
        // A hit of 1 from the armed player took 6 health, leaving 14.
        assertEquals(14, offSide.getHealth());
        List.of(hands, offSide).forEach(FineManipulatorsMenu::open);
        // The fine manipulators menu stays open only for the player with a powered main-side arm.
        // The mining fist lifts break speed from 1 to 6.
        assertEquals(List.of(List.of(true, 6f), List.of(false, 1f)), both(0, hands, offSide,
                p -> List.of(p.containerMenu instanceof FineManipulatorsMenu, NeoForge.EVENT_BUS.post(new PlayerEvent.BreakSpeed(p, null, 1, null)).getNewSpeed())));
    }

    @Test
    void legUpgrades() {
        // The fall damage upgrade raises safe fall distance from 3 to 9.
        assertEquals(List.of(9.0, 3.0), both(1, player(FALL_DAMAGE_UPGRADE), player(), p -> p.getAttributeValue(SAFE_FALL_DISTANCE)));
    }

    @Test
    void footUpgrades() {
        ServerPlayer with = player(SPURS, WHEELS), mount = player(), plainMount = player();
        // Riding is set straight on the vehicle field. The spurs rider's mount gains speed, and
        // the wheels give the rider 25 percent more movement speed.
        with.vehicle = mount;
        player().vehicle = plainMount;
        assertEquals(List.of(true, false), both(20, mount, plainMount, p -> p.hasEffect(MobEffects.MOVEMENT_SPEED)));
        assertEquals(plainMount.getAttributeValue(MOVEMENT_SPEED) * 1.25, with.getAttributeValue(MOVEMENT_SPEED), 1e-9);
    }
}
