package ixvorio.cyberware.api;

import static org.junit.jupiter.api.Assertions.*;

import host.ExampleHost;

import ixvorio.cyberware.api.item.BodyRegion;
import ixvorio.cyberware.common.handler.EssentialsMissingHandler;
import ixvorio.cyberware.common.item.CybereyesItem;
import ixvorio.cyberware.common.registry.CyberwareAttributes;
import ixvorio.cyberware.common.registry.CyberwareBlocks;
import ixvorio.cyberware.common.registry.CyberwareEffects;
import ixvorio.cyberware.common.registry.CyberwareItems;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.capabilities.Capabilities;

import org.junit.jupiter.api.Test;

class BodyTest {
    static final ExampleHost HOST = ExampleHost.get();

    static ItemStack stack(ItemLike item, int count) {
        return new ItemStack(item, count);
    }

    @Test
    void essenceOverTheToleranceGivesRejectionUntilNeuropozyne() {
        ServerPlayer player = HOST.joinPlayer("rejection");
        player.getAttribute(CyberwareAttributes.TOLERANCE).setBaseValue(10);
        PlayerDataTest.install(player, BodyRegion.BONE, stack(CyberwareItems.BONE_LACING.get(), 5));
        HOST.tick(100);
        assertTrue(player.hasEffect(CyberwareEffects.REJECTION));
        assertTrue(player.getHealth() < player.getMaxHealth());

        player.setItemSlot(EquipmentSlot.MAINHAND, stack(CyberwareItems.NEUROPOZYNE.get(), 1));
        CyberwareItems.NEUROPOZYNE.get().use(HOST.level, player, InteractionHand.MAIN_HAND);
        HOST.tick(20);
        assertFalse(player.hasEffect(CyberwareEffects.REJECTION));
    }

    @Test
    void essenceCostsOneValuePerInstalledCount() {
        ItemStack lacing = stack(CyberwareItems.BONE_LACING.get(), 2);
        var cyberware = CyberwareAPI.getCyberware(lacing);
        assertEquals(5, cyberware.installedStackSize(lacing));
        assertEquals(6, cyberware.getEssenceCost(lacing));
        assertEquals(15, cyberware.getEssenceCost(lacing.copyWithCount(9)));
        CyberwareUserData data = new CyberwareUserData();
        data.setInstalledCyberware(BodyRegion.BONE, List.of(lacing, stack(CyberwareItems.BODY_PART_BONES.get(), 1)));
        data.setInstalledCyberware(BodyRegion.SKIN, List.of(stack(CyberwareItems.IMMUNOSUPPRESSANT.get(), 1)));
        assertEquals(6 - 25, data.getEssence());
    }

    @Test
    void missingEyesBlindAndAMissingArmDisablesItsHand() {
        ServerPlayer player = HOST.joinPlayer("essentials");
        CyberwareUserData data = PlayerDataTest.install(player, BodyRegion.EYES);
        PlayerDataTest.install(player, BodyRegion.ARM, stack(CyberwareItems.BODY_PART_ARM_LEFT.get(), 1));
        PlayerDataTest.install(player, BodyRegion.LEG);
        HOST.tick(20);
        assertFalse(data.hasEssential(BodyRegion.EYES));
        assertTrue(player.hasEffect(MobEffects.BLINDNESS));
        assertTrue(player.hasEffect(MobEffects.MOVEMENT_SLOWDOWN));
        assertTrue(EssentialsMissingHandler.isHandDisabled(player, data, InteractionHand.MAIN_HAND));
        assertFalse(EssentialsMissingHandler.isHandDisabled(player, data, InteractionHand.OFF_HAND));

        var options = Minecraft.getInstance().options.mainHand();
        options.set(HumanoidArm.LEFT);
        assertFalse(EssentialsMissingHandler.isHandDisabled(Minecraft.getInstance().player, data, InteractionHand.MAIN_HAND));
        assertTrue(EssentialsMissingHandler.isHandDisabled(Minecraft.getInstance().player, data, InteractionHand.OFF_HAND));
        options.set(HumanoidArm.RIGHT);
    }

    @Test
    void batteriesHoldTheirCapacityAndDrawsFailWhenEmpty() {
        CyberwareUserData data = new CyberwareUserData();
        ItemStack eyes = stack(CyberwareItems.CYBEREYES.get(), 1);
        assertFalse(data.usePower(eyes, 1));
        assertFalse(data.isPowered(eyes));

        data.setInstalledCyberware(BodyRegion.LOWER_ORGANS, List.of(stack(CyberwareItems.DENSE_BATTERY.get(), 1)));
        assertEquals(80000, data.addPower(100000));
        assertEquals(0, data.addPower(1));
        assertFalse(data.usePower(eyes, 80001));
        assertTrue(data.usePower(eyes, 80000));
        assertTrue(data.isPowered(eyes));
        assertEquals(0, data.getStoredPower());

        data.setInstalledCyberware(BodyRegion.LOWER_ORGANS, List.of(stack(CyberwareItems.CREATIVE_BATTERY.get(), 1)));
        assertTrue(data.usePower(eyes, Integer.MAX_VALUE));
        assertEquals(data.getCapacity(), data.getStoredPower());
    }

    @Test
    void aChargerFillsTheBatteryAndPoweredEyesStopWhenItRunsOut() {
        ServerPlayer player = HOST.joinPlayer("charger");
        BlockPos pos = new BlockPos(40, 64, 40);
        HOST.level.setBlockAndUpdate(pos, CyberwareBlocks.CHARGER.get().defaultBlockState());
        assertEquals(10, HOST.level.getCapability(Capabilities.EnergyStorage.BLOCK, pos, null).receiveEnergy(10, false));
        player.setPos(40.5, 65, 40.5);
        CyberwareUserData data = PlayerDataTest.install(player, BodyRegion.LOWER_ORGANS, stack(CyberwareItems.DENSE_BATTERY.get(), 1));
        HOST.tick(1);
        assertTrue(data.getStoredPower() > 0);

        PlayerDataTest.install(player, BodyRegion.EYES, stack(CyberwareItems.CYBEREYES.get(), 1));
        HOST.tick(5);
        assertFalse(CybereyesItem.isBlind(player));
        HOST.tick(10);
        assertEquals(0, data.getStoredPower());
        assertTrue(CybereyesItem.isBlind(player));
    }
}
