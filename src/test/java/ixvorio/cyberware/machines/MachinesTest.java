package ixvorio.cyberware.machines;

import static ixvorio.cyberware.common.registry.CyberwareItems.*;
import static org.junit.jupiter.api.Assertions.*;

import host.ExampleHost;
import ixvorio.cyberware.api.*;
import ixvorio.cyberware.api.item.BodyRegion;
import ixvorio.cyberware.client.gui.*;
import ixvorio.cyberware.common.CyberwareConfig;
import ixvorio.cyberware.common.block.RadioPostBlock;
import ixvorio.cyberware.common.block.entity.*;
import ixvorio.cyberware.common.item.BlueprintItem;
import ixvorio.cyberware.common.menu.*;
import ixvorio.cyberware.common.menu.SurgeryMenu.SurgerySlot;
import ixvorio.cyberware.common.recipe.BlueprintCraftingRecipe;
import ixvorio.cyberware.common.registry.CyberwareMenus;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.capabilities.Capabilities;

import org.junit.jupiter.api.Test;

/** The machines through the host: surgery, engineering table and its panels, scanner, storage, charger, radio. */
class MachinesTest {
    private static final ExampleHost HOST = ExampleHost.get();

    private static ServerPlayer join(String name, BlockPos near) {
        ServerPlayer player = HOST.joinPlayer(name);
        player.setPos(near.getX() + 0.5, near.getY(), near.getZ() + 0.5);
        return player;
    }

    private static ItemStack stack(ItemLike item) {
        return new ItemStack(item);
    }

    private static void hold(ServerPlayer player, ItemStack stack) {
        player.getInventory().items.set(player.getInventory().selected, stack);
    }

    private static BlockHitResult hit(BlockPos pos) {
        return new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false);
    }

    private static void place(ServerPlayer player, BlockPos pos, Item item) {
        hold(player, new ItemStack(item));
        item.useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, hit(pos.below())));
    }

    /** Copies a server block into the client level, as the game's chunk sync would. */
    private static void mirror(BlockPos pos) {
        Level client = Minecraft.getInstance().level;
        var access = HOST.level.registryAccess();
        client.setBlock(pos, HOST.level.getBlockState(pos), 3);
        client.getBlockEntity(pos).loadWithComponents(HOST.level.getBlockEntity(pos).saveWithoutMetadata(access), access);
    }

    private static AbstractContainerMenu use(ServerPlayer player, BlockPos pos) {
        HOST.level.getBlockState(pos).useWithoutItem(HOST.level, player, hit(pos));
        return player.containerMenu;
    }

    /** The client's menu, made from the data the server wrote when it opened the menu. */
    private static <T extends AbstractContainerMenu> T clientMenu(ServerPlayer player, MenuType<T> type) {
        return type.create(player.containerMenu.containerId, Minecraft.getInstance().player.getInventory(), player.lastMenuData);
    }

    private static int count(ServerPlayer player, Item item) {
        return player.getInventory().items.stream().filter(stack -> stack.is(item)).mapToInt(ItemStack::getCount).sum();
    }

    private static final int EYES = 0;
    private static final int ORGANS = BodyRegion.LOWER_ORGANS.ordinal() * 10;

    private static SurgeryMenu openSurgery(ServerPlayer player, BlockPos chamber) {
        place(player, chamber, SURGERY_CHAMBER.get());
        place(player, chamber.above(2), SURGERY.get());
        return (SurgeryMenu) use(player, chamber.above(2));
    }

    @Test
    void theChamberInstallsStagedPartsAndHandsBackMarkedOnes() {
        BlockPos chamber = new BlockPos(100, 64, 0);
        ServerPlayer player = join("patient", chamber.east(2));
        var local = Minecraft.getInstance().player;
        CyberwareUserData data = CyberwareAPI.getUserData(player);
        for (CyberwareUserData copy : List.of(data, CyberwareAPI.getUserData(local))) {
            copy.setInstalledCyberware(BodyRegion.LOWER_ORGANS, List.of(stack(BODY_PART_STOMACH), stack(LIVER_FILTER)));
        }
        SurgeryMenu menu = openSurgery(player, chamber);
        mirror(chamber.above(2));
        local.level().addFreshEntity(local);
        local.level().getBlockState(chamber.above(2)).useWithoutItem(local.level(), local, hit(chamber.above(2)));

        menu.setCarried(stack(CYBEREYES));
        menu.clicked(EYES, 0, ClickType.PICKUP, player);
        assertTrue(menu.getCarried().isEmpty());
        SurgeryMenu client = clientMenu(player, CyberwareMenus.SURGERY.get());
        SurgeryScreen screen = new SurgeryScreen(client, local.getInventory(), Component.empty());
        screen.init(Minecraft.getInstance(), 400, 300);
        screen.selectRegion(BodyRegion.LOWER_ORGANS);
        SurgerySlot liver = (SurgerySlot) client.getSlot(ORGANS + 1);
        screen.mouseClicked((400 - 176) / 2 + liver.x + 1, (300 - 222) / 2 + liver.y + 1, 0);
        assertTrue(liver.isDiscarded() && menu.getSurgery().discardSlots[ORGANS + 1]);
        assertEquals(8, menu.getSurgery().essence);

        player.setPos(100.5, 64, 0.5);
        HOST.tick(20);
        assertTrue(SurgeryBlockEntity.workingOnPlayer, "the client fade runs");
        HOST.tick(30);
        assertTrue(data.isCyberwareInstalled(CYBEREYES.get()) && !data.isCyberwareInstalled(LIVER_FILTER.get()));
        assertEquals(1, count(player, LIVER_FILTER.get()));
        assertEquals(1, count(player, BODY_PART_EYES.get()));
        assertEquals(8, data.getEssence());
        HOST.tick(40);
        assertFalse(SurgeryBlockEntity.workingOnPlayer);
    }

    @Test
    void slotsRefuseOtherRegionsConflictsAndMissingRequirements() {
        ServerPlayer player = join("rules", new BlockPos(110, 64, 2));
        SurgeryMenu menu = openSurgery(player, new BlockPos(110, 64, 0));
        ItemStack eyes = stack(CYBEREYES);
        ItemStack nightVision = stack(NIGHT_VISION);
        assertFalse(menu.getSlot(EYES).mayPlace(stack(CYBERHEART)));
        assertFalse(menu.getSlot(EYES + 1).mayPlace(eyes), "conflicts with the natural eyes");
        assertFalse(menu.getSlot(EYES + 1).mayPlace(nightVision), "needs cybereyes");
        assertTrue(menu.getSlot(EYES).mayPlace(eyes), "replaces the natural eyes");
        menu.getSlot(EYES).set(eyes);
        assertTrue(menu.getSlot(EYES + 1).mayPlace(nightVision));
        menu.getSlot(EYES + 1).set(nightVision);
        assertFalse(menu.getSlot(EYES).mayPickup(player), "night vision still needs them");
    }

    private static EngineeringTableMenu openTable(ServerPlayer player, BlockPos pos) {
        place(player, pos, ENGINEERING_TABLE.get());
        return (EngineeringTableMenu) use(player, pos);
    }

    private static int count(EngineeringTableBlockEntity table, int slot) {
        return table.slots.getStackInSlot(slot).getCount();
    }

    @Test
    void destroyGivesComponentsFewerOnHardAndABlueprintWithPaper() {
        BlockPos pos = new BlockPos(200, 64, 0);
        ServerPlayer player = join("smasher", pos.east());
        EngineeringTableBlockEntity table = openTable(player, pos).getTable();
        CyberwareConfig.ENGINEERING_CHANCE.set(100.0);
        CyberwareConfig.invalidateCaches();
        mirror(pos.above());
        var screen = new EngineeringTableScreen(clientMenu(player, CyberwareMenus.ENGINEERING_TABLE.get()),
                Minecraft.getInstance().player.getInventory(), Component.empty());
        screen.init(Minecraft.getInstance(), 400, 300);
        for (Difficulty difficulty : List.of(Difficulty.EASY, Difficulty.HARD)) {
            HOST.level.setDifficulty(difficulty);
            table.slots.setStackInSlot(0, stack(CYBEREYES));
            table.slots.setStackInSlot(1, new ItemStack(Items.PAPER));
            screen.mouseClicked((400 - 176) / 2 + 40, (300 - 166) / 2 + 35, 0);
            assertEquals(difficulty == Difficulty.HARD ? 2 : 0, 4 - count(table, 2) - count(table, 3) - count(table, 4));
            assertTrue(table.slots.getStackInSlot(0).isEmpty() && table.slots.getStackInSlot(1).isEmpty());
            assertEquals(CYBEREYES.get(), BlueprintItem.getBlueprintItem(table.slots.getStackInSlot(8)).getItem());
            for (int slot = 2; slot < 9; slot++) {
                table.slots.setStackInSlot(slot, ItemStack.EMPTY);
            }
        }
        CyberwareConfig.ENGINEERING_CHANCE.set(15.0);
        CyberwareConfig.invalidateCaches();
        HOST.level.setDifficulty(Difficulty.NORMAL);
    }

    @Test
    void takingTheResultConsumesTheIngredientsOnceByClickAndShiftClick() {
        BlockPos pos = new BlockPos(210, 64, 0);
        ServerPlayer player = join("crafter", pos.east());
        EngineeringTableMenu menu = openTable(player, pos);
        EngineeringTableBlockEntity table = menu.getTable();
        table.slots.setStackInSlot(8, BlueprintItem.createBlueprint(CYBEREYES.get()));
        table.slots.setStackInSlot(2, stack(FIBER_OPTICS).copyWithCount(4));
        table.slots.setStackInSlot(3, stack(SSC).copyWithCount(2));
        table.slots.setStackInSlot(4, stack(MICROELECTRIC).copyWithCount(3));
        assertTrue(table.slots.getStackInSlot(9).is(CYBEREYES.get()));
        menu.clicked(9, 0, ClickType.PICKUP, player);
        assertTrue(menu.getCarried().is(CYBEREYES.get()));
        assertEquals(List.of(2, 1, 2), List.of(count(table, 2), count(table, 3), count(table, 4)));
        menu.clicked(9, 0, ClickType.QUICK_MOVE, player);
        assertEquals(1, count(player, CYBEREYES.get()));
        assertEquals(List.of(0, 0, 1, 0), List.of(count(table, 2), count(table, 3), count(table, 4), count(table, 9)));
        assertFalse(table.slots.isItemValid(2, new ItemStack(Items.DIRT)) || table.slots.isItemValid(9, stack(CYBEREYES)));
    }

    @Test
    void aBlankBlueprintAndAnItemCraftItsBlueprintAndTheItemStays() {
        var recipe = new BlueprintCraftingRecipe(CraftingBookCategory.MISC);
        ItemStack eyes = stack(CYBEREYES);
        CraftingInput input = CraftingInput.of(2, 1, List.of(stack(BLUEPRINT), eyes));
        assertTrue(recipe.matches(input, HOST.level));
        assertEquals(CYBEREYES.get(), BlueprintItem.getBlueprintItem(recipe.assemble(input, HOST.level.registryAccess())).getItem());
        assertTrue(recipe.getRemainingItems(input).get(1).is(CYBEREYES.get()));
        assertFalse(recipe.matches(CraftingInput.of(2, 1, List.of(BlueprintItem.createBlueprint(Items.PAPER), eyes)), HOST.level));
    }

    @Test
    void panelsShowNearbyArchivesAndHeldBoxesAndRememberTheChosenArchive() {
        BlockPos pos = new BlockPos(220, 64, 0);
        ServerPlayer player = join("panels", pos.east());
        place(player, pos.west(), BLUEPRINT_ARCHIVE.get());
        place(player, pos.west(2), BLUEPRINT_ARCHIVE.get());
        player.getInventory().setItem(5, stack(COMPONENT_BOX));
        EngineeringTableMenu menu = openTable(player, pos);
        assertTrue(menu.hasArchive() && menu.canSwitchArchive() && menu.hasComponentBox() && !menu.canSwitchBox());
        BlueprintArchiveBlockEntity first = menu.getArchive();
        for (BlockPos mirrored : List.of(pos.above(), pos.west(), pos.west(2))) {
            mirror(mirrored);
        }
        EngineeringTableMenu client = clientMenu(player, CyberwareMenus.ENGINEERING_TABLE.get());
        var screen = new EngineeringTableScreen(client, Minecraft.getInstance().player.getInventory(), Component.empty());
        screen.init(Minecraft.getInstance(), 400, 300);
        screen.mouseClicked((400 - 241) / 2 + 65 + 222, (300 - 166) / 2 + 5, 0);
        assertEquals(client.getArchive().getBlockPos(), menu.getArchive().getBlockPos());
        BlueprintArchiveBlockEntity second = menu.getArchive();
        assertNotSame(first, second);

        player.getInventory().setItem(9, new ItemStack(Items.PAPER));
        menu.clicked(EngineeringTableMenu.INVENTORY_START, 0, ClickType.QUICK_MOVE, player);
        assertTrue(menu.getTable().slots.getStackInSlot(1).is(Items.PAPER));
        menu.clicked(1, 0, ClickType.QUICK_MOVE, player);
        assertTrue(second.slots.getStackInSlot(17).is(Items.PAPER), "paper goes to the shown archive");

        player.closeContainer();
        assertSame(second, ((EngineeringTableMenu) use(player, pos)).getArchive());
    }

    private static void scanner(int time, double chance) {
        CyberwareConfig.SCANNER_TIME.set(time);
        CyberwareConfig.SCANNER_CHANCE.set(chance);
        CyberwareConfig.invalidateCaches();
    }

    @Test
    void theScannerTurnsPaperIntoABlueprintAndKeepsTheItem() {
        BlockPos pos = new BlockPos(300, 64, 0);
        ServerPlayer player = join("scanner", pos.east());
        place(player, pos, SCANNER.get());
        ScannerMenu menu = (ScannerMenu) use(player, pos);
        ScannerBlockEntity scanner = menu.getScanner();
        assertFalse(scanner.slots.isItemValid(0, new ItemStack(Items.DIRT)));
        scanner(10, 100);
        scanner.slots.setStackInSlot(0, stack(CYBERHEART));
        scanner.slots.setStackInSlot(1, new ItemStack(Items.PAPER, 2));
        HOST.tick(5);
        mirror(pos);
        ScannerMenu client = clientMenu(player, CyberwareMenus.SCANNER.get());
        client.setData(0, menu.getTicks());
        assertEquals(5, client.getTicks());
        ScannerScreen screen = new ScannerScreen(client, Minecraft.getInstance().player.getInventory(), Component.empty());
        screen.init(Minecraft.getInstance(), 400, 300);
        screen.render(new GuiGraphics(400, 300), 0, 0, 0);
        HOST.tick(5);
        assertEquals(CYBERHEART.get(), BlueprintItem.getBlueprintItem(scanner.slots.getStackInSlot(2)).getItem());
        assertEquals(1, scanner.slots.getStackInSlot(1).getCount());
        assertFalse(scanner.slots.getStackInSlot(0).isEmpty());
        scanner(24000, 10);
        assertEquals(50, ScannerBlockEntity.getChance(HOST.level, stack(FIBER_OPTICS).copyWithCount(10)), 0.001);
    }

    @Test
    void archivesKeepBlueprintsAndBoxesKeepOnlyComponentsWhereverTheyAre() {
        BlockPos pos = new BlockPos(310, 64, 0);
        ServerPlayer player = join("storage", pos.east());
        place(player, pos, BLUEPRINT_ARCHIVE.get());
        var archive = (BlueprintArchiveBlockEntity) HOST.level.getBlockEntity(pos);
        assertTrue(archive.slots.insertItem(0, BlueprintItem.createBlueprint(CYBEREYES.get()), false).isEmpty());
        assertFalse(archive.slots.isItemValid(1, new ItemStack(Items.DIRT)));

        ItemStack box = stack(COMPONENT_BOX);
        hold(player, box);
        box.use(HOST.level, player, InteractionHand.MAIN_HAND);
        var held = (ComponentBoxMenu) player.containerMenu;
        assertFalse(held.getSlot(0).mayPlace(new ItemStack(Items.DIRT)));
        held.getSlot(0).set(stack(TITANIUM).copyWithCount(3));
        player.closeContainer();
        BlockPos boxPos = pos.north(2);
        box.useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, hit(boxPos.below())));
        var placed = (ComponentBoxBlockEntity) HOST.level.getBlockEntity(boxPos);
        assertEquals(3, placed.slots.getStackInSlot(0).getCount());
        assertTrue(use(player, boxPos) instanceof ComponentBoxMenu);
        HOST.level.setBlock(boxPos, Blocks.AIR.defaultBlockState(), 3);
        assertTrue(HOST.level.getAllEntities().stream().filter(ItemEntity.class::isInstance).map(e -> ((ItemEntity) e).getItem())
                .anyMatch(s -> s.is(COMPONENT_BOX.get()) && s.get(DataComponents.CONTAINER).copyOne().is(TITANIUM.get())));
    }

    @Test
    void theChargerPassesPipedEnergyToThePlayerStandingOnIt() {
        BlockPos pos = new BlockPos(320, 64, 0);
        ServerPlayer player = join("charged", pos.above());
        CyberwareAPI.getUserData(player).setInstalledCyberware(BodyRegion.LOWER_ORGANS, List.of(stack(DENSE_BATTERY)));
        place(player, pos, CHARGER.get());
        var energy = HOST.level.getCapability(Capabilities.EnergyStorage.BLOCK, pos, null);
        assertEquals(1000, energy.receiveEnergy(1000, false));
        int before = CyberwareAPI.getUserData(player).getStoredPower();
        HOST.tick(1);
        assertTrue(CyberwareAPI.getUserData(player).getStoredPower() > before && energy.getEnergyStored() < 1000);
    }

    @Test
    void radioPostsAssembleIntoATowerWithAMasterAndFallApart() {
        BlockPos master = new BlockPos(330, 64, 0);
        ServerPlayer player = join("radio", master.east(3));
        for (BlockPos pos : RadioPostBlock.getTowerPositions(master)) {
            place(player, pos, RADIO_POST.get());
        }
        assertEquals(2, HOST.level.getBlockState(master).getValue(RadioPostBlock.TRANSFORMED));
        assertEquals(1, HOST.level.getBlockState(master.above(5)).getValue(RadioPostBlock.TRANSFORMED));
        assertTrue(RadioPostBlockEntity.isInRange(HOST.level, master.east(200)));
        HOST.level.setBlock(master.above(9), Blocks.AIR.defaultBlockState(), 3);
        assertEquals(0, HOST.level.getBlockState(master).getValue(RadioPostBlock.TRANSFORMED));
        assertFalse(RadioPostBlockEntity.isInRange(HOST.level, master.east(200)));
        place(player, master.south(300), RADIO.get());
        assertTrue(RadioPostBlockEntity.isInRange(HOST.level, master.south(300).east(60)));
    }
}
