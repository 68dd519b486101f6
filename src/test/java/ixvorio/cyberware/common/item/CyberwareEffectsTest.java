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

import net.minecraft.client.Minecraft;
import net.minecraft.core.*;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.*;
import net.neoforged.neoforge.event.entity.living.*;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.network.handling.*;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

import org.junit.jupiter.api.Test;

/// Each implant class on players made through the API (`player(...)`): its effect with it, none without.
class CyberwareEffectsTest {
    private static final ExampleHost HOST = ExampleHost.get();
    private static int joined;

    private static ServerPlayer player(ItemLike... items) {
        ServerPlayer player = HOST.joinPlayer("effects" + joined++);
        for (ItemLike item : items) {
            ItemStack stack = new ItemStack(item);
            Cyberware cyberware = CyberwareAPI.getCyberware(stack);
            List<ItemStack> slots = new ArrayList<>(data(player).getInstalledCyberware(cyberware.getBodyRegion(stack)));
            slots.replaceAll(old -> !old.isEmpty() && CyberwareAPI.getCyberware(old).isIncompatible(old, stack) ? ItemStack.EMPTY : old);
            slots.set(slots.indexOf(slots.stream().filter(ItemStack::isEmpty).findFirst().get()), stack);
            data(player).setInstalledCyberware(cyberware.getBodyRegion(stack), slots);
        }
        return player;
    }

    private static CyberwareUserData data(Player player) {
        return CyberwareAPI.getUserData(player);
    }

    private static DamageSource attack(Entity attacker) {
        return new DamageSource(Holder.direct(new DamageType("player")), attacker);
    }

    private static <T extends Event> T post(T event) {
        return NeoForge.EVENT_BUS.post(event);
    }

    private static List<CustomPacketPayload> sent(CustomPacketPayload.Type<?> type, Runnable action) {
        List<CustomPacketPayload> sent = new ArrayList<>();
        IPayloadHandler<?> handler = NetworkRegistry.TO_CLIENT.put(type.id(), (CustomPacketPayload payload, IPayloadContext context) -> sent.add(payload));
        action.run();
        NetworkRegistry.TO_CLIENT.put(type.id(), handler);
        return sent;
    }

    @Test
    void cybereyesSeeOnlyWithPower() {
        ServerPlayer unpowered = player(CYBEREYES), powered = player(CYBEREYES, CREATIVE_BATTERY);
        HOST.tick(20);
        assertTrue(CybereyesItem.isBlind(unpowered) && unpowered.hasEffect(MobEffects.BLINDNESS));
        assertFalse(CybereyesItem.isBlind(powered));
    }

    @Test
    void cybereyeUpgrades() {
        ServerPlayer with = player(CYBEREYES, CREATIVE_BATTERY, NIGHT_VISION, TARGETING), without = player(CYBEREYES, CREATIVE_BATTERY);
        HOST.tick(20);
        assertTrue(with.hasEffect(MobEffects.NIGHT_VISION) && !without.hasEffect(MobEffects.NIGHT_VISION));
        ItemStack targeting = data(with).getCyberware(TARGETING);
        CyberwareAPI.useActiveItem(with, targeting);
        assertFalse(EnableDisableHelper.isEnabled(targeting));
        CybereyeUpgradeItem.zoomLevel = 3;
        CyberwareAPI.useActiveItem(Minecraft.getInstance().player, new ItemStack(ZOOM));
        assertEquals(0, CybereyeUpgradeItem.zoomLevel);
    }

    @Test
    void spiderEyeSeesInTheDark() {
        ServerPlayer with = player(Items.SPIDER_EYE), without = player();
        HOST.tick(20);
        assertTrue(with.hasEffect(MobEffects.NIGHT_VISION) && !without.hasEffect(MobEffects.NIGHT_VISION));
    }

    @Test
    void brainUpgrades() {
        ServerPlayer matrix = player(THREAT_MATRIX), plain = player();
        assertFalse(sent(DodgePayload.TYPE, () -> matrix.hurt(attack(plain), 4)).isEmpty());
        assertEquals(20, matrix.getHealth());
        matrix.hurt(attack(plain), 4);
        plain.hurt(attack(matrix), 4);
        assertEquals(List.of(16f, 16f), List.of(matrix.getHealth(), plain.getHealth()));
        ServerPlayer stack = player(CORTICAL_STACK, CONSCIOUSNESS_TRANSMITTER);
        stack.giveExperiencePoints(50);
        stack.hurt(stack.damageSources().generic(), 100);
        plain.getInventory().setItem(0, HOST.server.getPlayerList().respawn(stack, false).getInventory().getItem(0));
        plain.getMainHandItem().getItem().use(HOST.level, plain, InteractionHand.MAIN_HAND);
        assertEquals(50, plain.totalExperience);
        player(ENDER_JAMMER);
        assertTrue(post(new EntityTeleportEvent.EnderEntity(plain)).isCanceled());
        player(CRANIAL_BROADCASTER).setPos(10000, 64, 0);
        CyberZombie zombie = new CyberZombie(CyberwareEntities.CYBER_ZOMBIE.get(), HOST.level);
        zombie.setPos(10030, 64, 0);
        assertFalse(post(new EntityJoinLevelEvent(zombie, HOST.level, false)).isCanceled());
        HOST.level.setBlockAndUpdate(new BlockPos(10000, 80, 40), CyberwareBlocks.RADIO.get().defaultBlockState());
        assertTrue(post(new EntityJoinLevelEvent(zombie, HOST.level, false)).isCanceled());
    }

    @Test
    void cyberheartBeatsOnlyWithPower() {
        ServerPlayer unpowered = player(CYBERHEART), powered = player(CYBERHEART, CREATIVE_BATTERY);
        HOST.tick(20);
        assertEquals(List.of(18f, 20f), List.of(unpowered.getHealth(), powered.getHealth()));
    }

    @Test
    void heartUpgrades() {
        ServerPlayer shocked = player(INTERNAL_DEFIBRILLATOR, BATTERY);
        data(shocked).addPower(1000);
        assertTrue(sent(ParticlePayload.TYPE, () -> shocked.hurt(shocked.damageSources().generic(), 100))
                .contains(new ParticlePayload(ParticlePayload.DEFIBRILLATOR, 0, 1, 0)));
        assertEquals(10, shocked.getHealth());

        ServerPlayer healed = player(PLATELET_DISPATCHER, STEM_CELL_SYNTHESIZER, CARDIOVASCULAR_COUPLER, BATTERY), plain = player(BATTERY);
        healed.setHealth(6);
        plain.setHealth(6);
        assertTrue(sent(ParticlePayload.TYPE, () -> HOST.tick(100)).contains(new ParticlePayload(ParticlePayload.HEAL, 0, 1, 0)));
        assertTrue(healed.getHealth() >= plain.getHealth() + 6);
        assertEquals(List.of(200, 0), List.of(data(healed).getStoredPower(), data(plain).getStoredPower()));
    }

    @Test
    void lungsUpgrades() {
        ServerPlayer diver = player(COMPRESSED_OXYGEN, HYPEROXYGENATION_BOOST), plain = player();
        HOST.tick(10);
        ItemStack oxygen = data(diver).getCyberware(COMPRESSED_OXYGEN);
        assertEquals(40, LungsUpgradeItem.getStoredAir(oxygen));
        for (Player player : List.of(diver, plain)) {
            player.fluidOnEyes = FluidTags.WATER;
            player.setSharedFlag(3, true);
        }
        HOST.tick(10);
        diver.fluidOnEyes = plain.fluidOnEyes = null;
        assertEquals(List.of(30, 300, 290), List.of(LungsUpgradeItem.getStoredAir(oxygen), diver.getAirSupply(), plain.getAirSupply()));
        assertEquals(plain.getAttributeValue(MOVEMENT_SPEED) * 1.1, diver.getAttributeValue(MOVEMENT_SPEED), 1e-9);
    }

    @Test
    void lowerOrgansUpgrades() {
        ServerPlayer with = player(BATTERY, METABOLIC_GENERATOR, LIVER_FILTER, ADRENALINE_PUMP), plain = player(BATTERY);
        with.addEffect(new MobEffectInstance(MobEffects.POISON, 200, 0));
        plain.addEffect(new MobEffectInstance(MobEffects.POISON, 200, 0));
        HOST.tick(1);
        assertEquals(List.of(5, 0), List.of(data(with).getStoredPower(), data(plain).getStoredPower()));
        assertTrue(!with.hasEffect(MobEffects.POISON) && plain.hasEffect(MobEffects.POISON));
        with.hurt(with.damageSources().generic(), 12);
        plain.hurt(plain.damageSources().generic(), 12);
        assertTrue(with.hasEffect(MobEffects.DAMAGE_BOOST) && !plain.hasEffect(MobEffects.DAMAGE_BOOST));
    }

    @Test
    void skinUpgrades() {
        ServerPlayer spiked = player(SUBDERMAL_SPIKES, SOLARSKIN, BATTERY), plain = player(BATTERY), attacker = player();
        spiked.hurt(attack(attacker), 1);
        plain.hurt(attack(attacker), 1);
        assertEquals(18, attacker.getHealth());
        spiked.setPos(20000, 64, 0);
        plain.setPos(20000, 64, 0);
        HOST.tick(1);
        assertEquals(List.of(10, 0), List.of(data(spiked).getStoredPower(), data(plain).getStoredPower()));
    }

    @Test
    void muscleUpgrades() {
        ServerPlayer with = player(WIRED_REFLEXES, MUSCLE_REPLACEMENTS), plain = player();
        with.getInventory().setItem(3, new ItemStack(KATANA));
        plain.getInventory().setItem(3, new ItemStack(KATANA));
        assertTrue(sent(SwitchHeldItemPayload.TYPE, () -> with.hurt(attack(plain), 1))
                .contains(new SwitchHeldItemPayload(3, with.getId(), plain.getId())));
        plain.hurt(attack(with), 1);
        assertEquals(List.of(3, 0), List.of(with.getInventory().selected, plain.getInventory().selected));
        HOST.tick(1);
        assertEquals(plain.getAttributeValue(ATTACK_DAMAGE) + 3, with.getAttributeValue(ATTACK_DAMAGE));
    }

    @Test
    void boneUpgrades() {
        ServerPlayer one = player(BONE_LACING, BONE_FLEX, BONE_BATTERY), two = player(BONE_LACING), plain = player();
        data(two).getCyberware(BONE_LACING).setCount(2);
        HOST.tick(1);
        assertEquals(List.of(2.0, 4.0, 0.0), List.of(one, two, plain).stream().map(p -> p.getAttributeValue(ARMOR_TOUGHNESS)).toList());
        assertEquals(List.of(0.5, 1.0), List.of(one.getAttributeValue(FALL_DAMAGE_MULTIPLIER), plain.getAttributeValue(FALL_DAMAGE_MULTIPLIER)));
    }

    @Test
    void cyberlimbs() {
        ServerPlayer powered = player(CYBERLEG_LEFT, CYBERLEG_RIGHT, CYBERARM_RIGHT, CREATIVE_BATTERY), unpowered = player(CYBERARM_RIGHT);
        HOST.tick(1);
        assertTrue(EssentialsMissingHandler.isHandDisabled(unpowered, data(unpowered), InteractionHand.MAIN_HAND));
        assertFalse(sent(CyberlegFallPayload.TYPE, () -> post(new LivingFallEvent(powered, 10, 1))).isEmpty());
        assertTrue(sent(CyberlegFallPayload.TYPE, () -> post(new LivingFallEvent(unpowered, 10, 1))).isEmpty());
    }

    @Test
    void bowStringRetractorDrawsFaster() {
        ItemStack bow = new ItemStack(new BowItem(new Item.Properties()));
        assertEquals(99, post(new LivingEntityUseItemEvent.Tick(player(CYBERARM_RIGHT, BOW_STRING_RETRACTOR), bow, 100)).getDuration());
        assertEquals(100, post(new LivingEntityUseItemEvent.Tick(player(), bow, 100)).getDuration());
    }

    @Test
    void handUpgrades() {
        ServerPlayer hands = player(CYBERARM_RIGHT, CREATIVE_BATTERY, CRAFT_HANDS, CLAWS, MINING_FIST);
        ServerPlayer offSide = player(CYBERARM_LEFT, CRAFT_HANDS), target = player();
        FineManipulatorsMenu.open(hands);
        FineManipulatorsMenu.open(offSide);
        assertTrue(hands.containerMenu instanceof FineManipulatorsMenu && !(offSide.containerMenu instanceof FineManipulatorsMenu));
        target.hurt(attack(hands), 1);
        CyberwareAPI.useActiveItem(hands, data(hands).getCyberware(CLAWS));
        target.invulnerableTime = 0;
        target.hurt(attack(hands), 1);
        assertEquals(13, target.getHealth());
        assertEquals(6, post(new PlayerEvent.BreakSpeed(hands, null, 1, null)).getNewSpeed());
        assertEquals(1, post(new PlayerEvent.BreakSpeed(target, null, 1, null)).getNewSpeed());
    }

    @Test
    void legUpgrades() {
        ServerPlayer with = player(CYBERLEG_LEFT, CYBERLEG_RIGHT, CREATIVE_BATTERY, JUMP_BOOST, FALL_DAMAGE_UPGRADE), without = player();
        HOST.tick(1);
        assertEquals(0.2, with.getAttributeValue(JUMP_STRENGTH) - without.getAttributeValue(JUMP_STRENGTH), 1e-9);
        assertEquals(List.of(9.0, 3.0), List.of(with.getAttributeValue(SAFE_FALL_DISTANCE), without.getAttributeValue(SAFE_FALL_DISTANCE)));
    }

    @Test
    void footUpgrades() {
        ServerPlayer with = player(CYBERLEG_RIGHT, CREATIVE_BATTERY, SPURS, AQUA, WHEELS), mount = player(), plainMount = player();
        with.vehicle = mount;
        player().vehicle = plainMount;
        HOST.tick(20);
        assertTrue(mount.hasEffect(MobEffects.MOVEMENT_SPEED) && !plainMount.hasEffect(MobEffects.MOVEMENT_SPEED));
        assertEquals(0.5, with.getAttributeValue(WATER_MOVEMENT_EFFICIENCY) - plainMount.getAttributeValue(WATER_MOVEMENT_EFFICIENCY));
        assertEquals(plainMount.getAttributeValue(MOVEMENT_SPEED) * 1.25, with.getAttributeValue(MOVEMENT_SPEED), 1e-9);
    }
}
