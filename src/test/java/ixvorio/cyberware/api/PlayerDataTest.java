package ixvorio.cyberware.api;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import host.ExampleHost;

import ixvorio.cyberware.api.item.BodyRegion;
import ixvorio.cyberware.api.item.HotkeyHelper;
import ixvorio.cyberware.api.item.SidedLimb;
import ixvorio.cyberware.common.handler.CyberwareDataHandler;
import ixvorio.cyberware.common.network.HudColorPayload;
import ixvorio.cyberware.common.network.SyncHotkeyPayload;
import ixvorio.cyberware.common.network.SyncHudDataPayload;
import ixvorio.cyberware.common.registry.CyberwareItems;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.PacketDistributor;

import org.junit.jupiter.api.Test;

class PlayerDataTest {
    static final ExampleHost HOST = ExampleHost.get();

    static CyberwareUserData install(ServerPlayer player, BodyRegion region, ItemStack... stacks) {
        CyberwareUserData data = CyberwareAPI.getUserData(player);
        data.setInstalledCyberware(region, List.of(stacks));
        return data;
    }

    @Test
    void aNewPlayerHasItsNaturalBodyAndInstallsReachTheClientAndTheSave() {
        ServerPlayer player = HOST.joinPlayer("data");
        CyberwareUserData data = CyberwareAPI.getUserData(player);
        for (BodyRegion region : BodyRegion.values()) {
            assertEquals(region != BodyRegion.HAND && region != BodyRegion.FOOT, data.hasEssential(region), region.name());
        }
        for (SidedLimb.Side side : SidedLimb.Side.values()) {
            assertTrue(data.hasEssential(BodyRegion.ARM, side) && data.hasEssential(BodyRegion.LEG, side));
        }

        install(player, BodyRegion.EYES, new ItemStack(CyberwareItems.CYBEREYES.get()));
        HOST.tick(1);
        CyberwareUserData client = CyberwareAPI.getUserData(Minecraft.getInstance().player);
        assertTrue(client.isCyberwareInstalled(CyberwareItems.CYBEREYES.get()));
        assertFalse(client.isCyberwareInstalled(CyberwareItems.BODY_PART_EYES.get()));

        CyberwareUserData loaded = new CyberwareUserData();
        loaded.deserializeNBT(HOST.level.registryAccess(), data.serializeNBT(HOST.level.registryAccess()));
        assertFalse(loaded.getCyberware(CyberwareItems.CYBEREYES.get()).isEmpty());
        assertTrue(loaded.hasEssential(BodyRegion.EYES));
    }

    @Test
    void theGameRuleDecidesWhetherDeathKeepsCyberware() {
        ServerPlayer player = HOST.joinPlayer("respawn");
        install(player, BodyRegion.CRANIUM, new ItemStack(CyberwareItems.CORTICAL_STACK.get()));
        ServerPlayer lost = HOST.server.getPlayerList().respawn(player, false);
        assertFalse(CyberwareAPI.getUserData(lost).isCyberwareInstalled(CyberwareItems.CORTICAL_STACK.get()));
        assertTrue(CyberwareAPI.getUserData(lost).hasEssential(BodyRegion.CRANIUM));

        HOST.level.getGameRules().getRule(CyberwareDataHandler.KEEP_CYBERWARE).set(true, HOST.server);
        install(lost, BodyRegion.CRANIUM, new ItemStack(CyberwareItems.CORTICAL_STACK.get()));
        ServerPlayer kept = HOST.server.getPlayerList().respawn(lost, false);
        HOST.level.getGameRules().getRule(CyberwareDataHandler.KEEP_CYBERWARE).set(false, HOST.server);
        assertTrue(CyberwareAPI.getUserData(kept).isCyberwareInstalled(CyberwareItems.CORTICAL_STACK.get()));
    }

    @Test
    void theClearCommandRestoresTheNaturalPartsForOperatorsOnly() throws CommandSyntaxException {
        ServerPlayer player = HOST.joinPlayer("clear");
        CyberwareUserData data = install(player, BodyRegion.ARM, new ItemStack(CyberwareItems.CYBERARM_LEFT.get()));
        var dispatcher = HOST.server.getCommands().getDispatcher();
        assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("clearcyberware clear", player.createCommandSourceStack()));

        assertEquals(1, dispatcher.execute("clearcyberware clear", HOST.server.createCommandSourceStack()));
        assertFalse(data.isCyberwareInstalled(CyberwareItems.CYBERARM_LEFT.get()));
        assertTrue(data.hasEssential(BodyRegion.ARM, SidedLimb.Side.LEFT) && data.hasEssential(BodyRegion.ARM, SidedLimb.Side.RIGHT));
    }

    @Test
    void clientPayloadsChangeTheServerDataAndAKeyHoldsOnePart() {
        ServerPlayer player = HOST.joinPlayer("payloads");
        CyberwareUserData data = install(player, BodyRegion.EYES, new ItemStack(CyberwareItems.CYBEREYES.get()),
                new ItemStack(CyberwareItems.TARGETING.get()), new ItemStack(CyberwareItems.ZOOM.get()));
        HOST.tick(1);
        List<ItemStack> active = data.getActiveItems();
        assertEquals(2, active.size());

        PacketDistributor.sendToServer(new SyncHotkeyPayload(0, 5));
        PacketDistributor.sendToServer(new SyncHotkeyPayload(1, 5));
        assertEquals(HotkeyHelper.NONE, HotkeyHelper.getHotkey(data, active.get(0)));
        assertSame(active.get(1), HotkeyHelper.getStackForKey(data, 5));
        PacketDistributor.sendToServer(new SyncHotkeyPayload(1, SyncHotkeyPayload.REMOVE));
        assertTrue(HotkeyHelper.getStackForKey(data, 5).isEmpty());

        CompoundTag layout = new CompoundTag();
        layout.putInt("x", 7);
        PacketDistributor.sendToServer(new SyncHudDataPayload(layout));
        PacketDistributor.sendToServer(new HudColorPayload(0x123456));
        HOST.tick(1);
        assertEquals(7, data.getHudData().getInt("x"));
        assertEquals(0x123456, data.getHudColorHex());
        assertEquals(0x123456, CyberwareAPI.getUserData(Minecraft.getInstance().player).getHudColorHex());
    }

    @Test
    void stacksCompareIgnoringCountAndQualityReadsBackAsTheSameConstant() {
        ItemStack lacing = new ItemStack(CyberwareItems.BONE_LACING.get(), 3);
        assertTrue(CyberwareAPI.areCyberwareStacksEqual(lacing, lacing.copyWithCount(1)));
        assertSame(CyberwareAPI.QUALITY_MANUFACTURED, CyberwareAPI.getCyberware(lacing).getQuality(lacing));

        ItemStack scavenged = CyberwareAPI.getCyberware(lacing).withQuality(lacing.copy(), CyberwareAPI.QUALITY_SCAVENGED);
        assertFalse(CyberwareAPI.areCyberwareStacksEqual(lacing, scavenged));
        ItemStack read = ItemStack.parseOptional(HOST.level.registryAccess(), (CompoundTag) scavenged.saveOptional(HOST.level.registryAccess()));
        assertSame(CyberwareAPI.QUALITY_SCAVENGED, CyberwareAPI.getCyberware(read).getQuality(read));
    }
}
