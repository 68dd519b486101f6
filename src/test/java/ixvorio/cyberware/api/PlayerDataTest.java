/*
 * Tests per-player cyberware data on joined server players. Covered are natural-body defaults,
 * client sync and saving, what survives respawn, the clear command, and the hotkey, HUD and colour
 * payloads. Also covered are stack equality and quality, tolerance rejection, essence cost,
 * missing essentials and battery power. All tests share one host, so each joins a player under its
 * own name and puts back any game rule or client option it changes.
 */
package ixvorio.cyberware.api;

import static ixvorio.cyberware.common.registry.CyberwareItems.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import host.ExampleHost;

import ixvorio.cyberware.api.item.*;
import ixvorio.cyberware.common.handler.*;
import ixvorio.cyberware.common.item.CybereyesItem;
import ixvorio.cyberware.common.network.*;
import ixvorio.cyberware.common.registry.*;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.network.PacketDistributor;

import org.junit.jupiter.api.Test;

/** Player data, tolerance, missing essentials and power (issues 3 and 4). */
class PlayerDataTest {
    static final ExampleHost HOST = ExampleHost.get();

    /**
     * Replaces the region's installed list outright with the given stacks. Calling it with no
     * stacks empties the region, which is how the tests below create missing essentials.
     */
    static CyberwareUserData install(ServerPlayer player, BodyRegion region, ItemStack... stacks) {
        CyberwareUserData data = CyberwareAPI.getUserData(player);
        data.setInstalledCyberware(region, List.of(stacks));
        return data;
    }

    /**
     * Returns the client-side copy of the data. Tests read it after a tick, so that server changes
     * have been synced.
     */
    static CyberwareUserData client() {
        return CyberwareAPI.getUserData(Minecraft.getInstance().player);
    }

    @Test
    void naturalBodyThenInstallsReachClientAndSave() {
        ServerPlayer player = HOST.joinPlayer("data");
        CyberwareUserData data = CyberwareAPI.getUserData(player);
        // A fresh player is expected to have every essential except HAND and FOOT, for which the
        // expression is false.
        for (BodyRegion region : BodyRegion.values()) {
            assertEquals(region != BodyRegion.HAND && region != BodyRegion.FOOT, data.hasEssential(region));
        }
        // Sided limbs are checked per side: left arm and right leg here.
        assertTrue(data.hasEssential(BodyRegion.ARM, SidedLimb.Side.LEFT) && data.hasEssential(BodyRegion.LEG, SidedLimb.Side.RIGHT));

        install(player, BodyRegion.EYES, new ItemStack(CYBEREYES));
        // One tick lets the installed change travel to the client copy read below.
        HOST.tick(1);
        // Cybereyes replace the natural eyes body part, yet the loaded copy below still reports
        // the EYES essential as present.
        assertTrue(client().isCyberwareInstalled(CYBEREYES) && !client().isCyberwareInstalled(BODY_PART_EYES));
        var registries = HOST.level.registryAccess();
        CyberwareUserData loaded = new CyberwareUserData();
        // Round-trips the data through NBT into a fresh object, checking that both the installed
        // list and the essentials are saved.
        loaded.deserializeNBT(registries, data.serializeNBT(registries));
        assertTrue(loaded.isCyberwareInstalled(CYBEREYES) && loaded.hasEssential(BodyRegion.EYES));
    }

    @Test
    void gameRuleDecidesWhatDeathKeeps() {
        ServerPlayer player = HOST.joinPlayer("respawn");
        install(player, BodyRegion.CRANIUM, new ItemStack(CORTICAL_STACK));
        // With KEEP_CYBERWARE still off, a death-style respawn drops the installed cortical stack.
        ServerPlayer lost = HOST.server.getPlayerList().respawn(player, false);
        assertFalse(CyberwareAPI.getUserData(lost).isCyberwareInstalled(CORTICAL_STACK));

        var rule = HOST.level.getGameRules().getRule(CyberwareDataHandler.KEEP_CYBERWARE);
        rule.set(true, HOST.server);
        install(lost, BodyRegion.CRANIUM, new ItemStack(CORTICAL_STACK));
        ServerPlayer kept = HOST.server.getPlayerList().respawn(lost, false);
        // The rule is turned back off at once, so later tests that share the host start with it
        // off.
        rule.set(false, HOST.server);
        assertTrue(CyberwareAPI.getUserData(kept).isCyberwareInstalled(CORTICAL_STACK));
    }

    @Test
    void clearCommandRestoresNaturalPartsForOperators() throws CommandSyntaxException {
        ServerPlayer player = HOST.joinPlayer("clear");
        CyberwareUserData data = install(player, BodyRegion.ARM, new ItemStack(CYBERARM_LEFT));
        var dispatcher = HOST.server.getCommands().getDispatcher();
        // The player's own command source is rejected with an exception. The server source runs
        // the command and returns 1.
        assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("clearcyberware clear", player.createCommandSourceStack()));
        assertEquals(1, dispatcher.execute("clearcyberware clear", HOST.server.createCommandSourceStack()));
        assertFalse(data.isCyberwareInstalled(CYBERARM_LEFT));
        // Clearing puts the natural left arm back, so the ARM essential for that side is present
        // again.
        assertTrue(data.hasEssential(BodyRegion.ARM, SidedLimb.Side.LEFT));
    }

    @Test
    void clientPayloadsChangeServerDataAndAKeyHoldsOnePart() {
        ServerPlayer player = HOST.joinPlayer("payloads");
        // Of the three eye stacks, only two count as active items. The payload indexes 0 and 1
        // refer to that active list.
        CyberwareUserData data = install(player, BodyRegion.EYES, new ItemStack(CYBEREYES), new ItemStack(TARGETING), new ItemStack(ZOOM));
        List<ItemStack> active = data.getActiveItems();
        assertEquals(2, active.size());
        // Both payloads bind key 5. Afterwards item 0 has no key and item 1 holds key 5, so a key
        // is held by one part only.
        PacketDistributor.sendToServer(new SyncHotkeyPayload(0, 5));
        PacketDistributor.sendToServer(new SyncHotkeyPayload(1, 5));
        assertEquals(HotkeyHelper.NONE, HotkeyHelper.getHotkey(data, active.get(0)));
        assertSame(active.get(1), HotkeyHelper.getStackForKey(data, 5));
        // Sending REMOVE for item 1 leaves key 5 with no stack.
        PacketDistributor.sendToServer(new SyncHotkeyPayload(1, SyncHotkeyPayload.REMOVE));
        assertTrue(HotkeyHelper.getStackForKey(data, 5).isEmpty());

        CompoundTag layout = new CompoundTag();
        layout.putInt("x", 7);
        PacketDistributor.sendToServer(new SyncHudDataPayload(layout));
        PacketDistributor.sendToServer(new HudColorPayload(0x123456));
        // One tick lets the new HUD colour travel back to the client copy read below; the layout x
        // value of 7 is checked on the server data.
        HOST.tick(1);
        assertEquals(7, data.getHudData().getInt("x"));
        assertEquals(0x123456, client().getHudColorHex());
    }

    @Test
    void equalityIgnoresCountAndQualityReadsBackAsItsConstant() {
        ItemStack lacing = new ItemStack(BONE_LACING, 3);
        Cyberware cyberware = CyberwareAPI.getCyberware(lacing);
        assertTrue(CyberwareAPI.areCyberwareStacksEqual(lacing, lacing.copyWithCount(1)));
        // getQuality returns the shared constant itself, so identity checks work both here and
        // after the save and parse below.
        assertSame(CyberwareAPI.QUALITY_MANUFACTURED, cyberware.getQuality(lacing));
        ItemStack scavenged = cyberware.withQuality(lacing.copy(), CyberwareAPI.QUALITY_SCAVENGED);
        assertFalse(CyberwareAPI.areCyberwareStacksEqual(lacing, scavenged));
        var registries = HOST.level.registryAccess();
        // Saving and parsing the stack means the quality read back comes from the persisted
        // component, not from the original object.
        ItemStack read = ItemStack.parseOptional(registries, (CompoundTag) scavenged.saveOptional(registries));
        assertSame(CyberwareAPI.QUALITY_SCAVENGED, cyberware.getQuality(read));
    }

    @Test
    void essenceOverToleranceRejectsUntilNeuropozyne() {
        ServerPlayer player = HOST.joinPlayer("rejection");
        // Tolerance is set to 10, low enough that five bone lacings exceed it.
        player.getAttribute(CyberwareAttributes.TOLERANCE).setBaseValue(10);
        install(player, BodyRegion.BONE, new ItemStack(BONE_LACING, 5));
        // One hundred ticks give rejection time to apply and to cost health.
        HOST.tick(100);
        assertTrue(player.hasEffect(CyberwareEffects.REJECTION) && player.getHealth() < player.getMaxHealth());
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(NEUROPOZYNE));
        // Calls use() directly, as a right click would. Twenty ticks later the rejection effect is
        // gone.
        NEUROPOZYNE.get().use(HOST.level, player, InteractionHand.MAIN_HAND);
        HOST.tick(20);
        assertFalse(player.hasEffect(CyberwareEffects.REJECTION));
    }

    @Test
    void essenceCostsOneValuePerInstalledCount() {
        ItemStack lacing = new ItemStack(BONE_LACING, 2);
        var cyberware = CyberwareAPI.getCyberware(lacing);
        // For two lacings, installedStackSize reports 5 and the essence cost is 6. A count of nine
        // costs 15.
        assertEquals(List.of(5, 6, 15), List.of(cyberware.installedStackSize(lacing), cyberware.getEssenceCost(lacing),
                cyberware.getEssenceCost(lacing.copyWithCount(9))));
        ServerPlayer player = HOST.joinPlayer("essence");
        install(player, BodyRegion.BONE, lacing);
        // The expected essence is the lacings' cost of 6 minus 25 for the immunosuppressant, which
        // gives -19.
        assertEquals(6 - 25, install(player, BodyRegion.SKIN, new ItemStack(IMMUNOSUPPRESSANT)).getEssence());
    }

    @Test
    void missingEyesBlindAndAMissingArmDisablesItsHand() {
        ServerPlayer player = HOST.joinPlayer("essentials");
        // EYES and LEG are emptied, and ARM gets only the natural left arm.
        CyberwareUserData data = install(player, BodyRegion.EYES);
        install(player, BodyRegion.ARM, new ItemStack(BODY_PART_ARM_LEFT));
        install(player, BodyRegion.LEG);
        HOST.tick(20);
        // After twenty ticks, the missing essentials have brought both blindness and slowness.
        assertTrue(!data.hasEssential(BodyRegion.EYES) && player.hasEffect(MobEffects.BLINDNESS) && player.hasEffect(MobEffects.MOVEMENT_SLOWDOWN));
        // With only a left arm and the default right main hand, the main hand is disabled and the
        // off hand is not.
        assertTrue(EssentialsMissingHandler.isHandDisabled(player, data, InteractionHand.MAIN_HAND));
        assertFalse(EssentialsMissingHandler.isHandDisabled(player, data, InteractionHand.OFF_HAND));
        var mainHand = Minecraft.getInstance().options.mainHand();
        // The left-handed client option makes the main hand the left one, which has an arm. The
        // option is set back to RIGHT for the tests that follow.
        mainHand.set(HumanoidArm.LEFT);
        assertFalse(EssentialsMissingHandler.isHandDisabled(Minecraft.getInstance().player, data, InteractionHand.MAIN_HAND));
        mainHand.set(HumanoidArm.RIGHT);
    }

    @Test
    void batteriesHoldTheirCapacityAndDrawsFailWhenEmpty() {
        CyberwareUserData data = CyberwareAPI.getUserData(HOST.joinPlayer("battery"));
        ItemStack eyes = new ItemStack(CYBEREYES);
        // With no battery installed, a draw of 1 fails and the eyes count as unpowered.
        assertFalse(data.usePower(eyes, 1) || data.isPowered(eyes));
        data.setInstalledCyberware(BodyRegion.LOWER_ORGANS, List.of(new ItemStack(DENSE_BATTERY)));
        // A dense battery holds 80000. Offering 100000 stores 80000, and a further 1 is refused
        // because the battery is full.
        assertEquals(List.of(80000, 0), List.of(data.addPower(100000), data.addPower(1)));
        // A draw one above the stored amount fails, while a draw of exactly the stored amount
        // succeeds.
        assertFalse(data.usePower(eyes, 80001));
        assertTrue(data.usePower(eyes, 80000) && data.isPowered(eyes));
        data.setInstalledCyberware(BodyRegion.LOWER_ORGANS, List.of(new ItemStack(CREATIVE_BATTERY)));
        // The creative battery allows a draw of Integer.MAX_VALUE and still reports stored power
        // equal to capacity.
        assertTrue(data.usePower(eyes, Integer.MAX_VALUE) && data.getStoredPower() == data.getCapacity());
    }

    @Test
    void chargerFillsTheBatteryAndEyesStopWhenItRunsOut() {
        ServerPlayer player = HOST.joinPlayer("charger");
        BlockPos pos = new BlockPos(40, 64, 40);
        HOST.level.setBlockAndUpdate(pos, CyberwareBlocks.CHARGER.get().defaultBlockState());
        // Only 10 energy goes into the charger, so the battery gets a small charge that the eyes
        // can drain.
        HOST.level.getCapability(Capabilities.EnergyStorage.BLOCK, pos, null).receiveEnergy(10, false);
        // Places the player on top of the charger block at the centre of the block.
        player.setPos(40.5, 65, 40.5);
        CyberwareUserData data = install(player, BodyRegion.LOWER_ORGANS, new ItemStack(DENSE_BATTERY));
        HOST.tick(1);
        assertTrue(data.getStoredPower() > 0);
        install(player, BodyRegion.EYES, new ItemStack(CYBEREYES));
        HOST.tick(15);
        // Fifteen ticks of cybereyes use empty that small charge, after which the player counts as
        // blind.
        assertTrue(data.getStoredPower() == 0 && CybereyesItem.isBlind(player));
    }
}
