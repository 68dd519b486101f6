/*
 * Exercises the mod's machines in one ExampleHost server level that every test shares: the surgery
 * chamber, engineering table, blueprint recipe, archives with component boxes, scanner, charger
 * and radio tower. Each test joins a player and places blocks at its own x coordinate (100 to 330)
 * through place. It opens menus with use and advances the world with HOST.tick before asserting.
 * For the client side, tests build a client menu or screen through Minecraft.getInstance(), fed
 * with the server's lastMenuData. config writes shared settings, and each test that calls it ends
 * with config(24000, 10.0, 15.0).
 */
package ixvorio.cyberware.machines;

import static ixvorio.cyberware.common.registry.CyberwareItems.*;
import static ixvorio.cyberware.common.CyberwareConfig.*;
import static ixvorio.cyberware.common.block.RadioPostBlock.*;
import static org.junit.jupiter.api.Assertions.*;

import host.ExampleHost;
import ixvorio.cyberware.api.*;
import ixvorio.cyberware.client.gui.*;
import ixvorio.cyberware.api.item.BodyRegion;
import ixvorio.cyberware.common.block.entity.*;
import ixvorio.cyberware.common.item.BlueprintItem;
import ixvorio.cyberware.common.menu.*;
import ixvorio.cyberware.common.network.*;
import ixvorio.cyberware.common.recipe.*;
import ixvorio.cyberware.common.registry.CyberwareMenus;

import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.crafting.SizedIngredient;
import net.neoforged.neoforge.network.PacketDistributor;

import org.junit.jupiter.api.Test;

class MachinesTest {
    static final ExampleHost HOST = ExampleHost.get();
    static final ServerLevel LEVEL = HOST.level;

    /**
     * Stands the player at the horizontal centre of pos's block, feet at its bottom; the charger
     * test joins at pos.above() so the player stands on the charger.
     */
    static ServerPlayer join(String name, BlockPos pos) {
        var player = HOST.joinPlayer(name);
        player.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        return player;
    }

    static BlockHitResult hit(BlockPos pos) {
        return new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false);
    }

    static void place(ServerPlayer player, BlockPos pos, ItemLike item) {
        var stack = new ItemStack(item);
        // A UseOnContext built from a player and hand takes the item from that hand, so the stack
        // must be in the selected slot first; aiming at the top of pos.below() makes a block item
        // place at pos.
        player.getInventory().items.set(player.getInventory().selected, stack);
        stack.useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, hit(pos.below())));
    }

    static AbstractContainerMenu use(ServerPlayer player, BlockPos pos) {
        // Returns whatever menu is open afterwards; if the use opened nothing this is the player's
        // inventory menu, and the caller's cast throws ClassCastException.
        LEVEL.getBlockState(pos).useWithoutItem(LEVEL, player, hit(pos));
        return player.containerMenu;
    }

    /**
     * Arguments are scanner time, scanner chance and engineering chance, in that order; the
     * scanner test passes time 10 and sees its result after 4 + 6 = 10 ticks.
     */
    static void config(int scanTime, double scanChance, double engineeringChance) {
        SCANNER_TIME.set(scanTime);
        SCANNER_CHANCE.set(scanChance);
        ENGINEERING_CHANCE.set(engineeringChance);
        invalidateCaches();
    }

    /**
     * Sums only the main inventory list, not the cursor stack, so an item held on the cursor is
     * not counted.
     */
    static int count(ServerPlayer player, Item item) {
        return player.getInventory().items.stream().filter(s -> s.is(item)).mapToInt(ItemStack::getCount).sum();
    }

    @Test
    void surgeryInstallsAndRemoves() {
        BlockPos chamber = new BlockPos(100, 64, 0), top = chamber.above(2);
        var player = join("patient", chamber);
        var data = CyberwareAPI.getUserData(player);
        // LOWER_ORGANS holds a stomach, then a liver filter, which markOnScreen later reaches as
        // active slot index 1.
        data.setInstalledCyberware(BodyRegion.LOWER_ORGANS, List.of(new ItemStack(BODY_PART_STOMACH), new ItemStack(LIVER_FILTER)));
        place(player, chamber, SURGERY_CHAMBER.get());
        place(player, top, SURGERY.get());
        // Gives the client level the same surgery block as the server before any client menu is
        // built.
        Minecraft.getInstance().level.setBlock(top, LEVEL.getBlockState(top), 3);
        var menu = (SurgeryMenu) use(player, top);
        var nightVision = new ItemStack(NIGHT_VISION);
        assertFalse(menu.getSlot(0).mayPlace(new ItemStack(CYBERHEART)));
        assertFalse(menu.getSlot(1).mayPlace(new ItemStack(CYBEREYES)), "natural eyes conflict");
        assertFalse(menu.getSlot(1).mayPlace(nightVision), "needs cybereyes");
        // PICKUP with cybereyes on the cursor puts them in slot 0; only then does slot 1 accept
        // night vision, after which slot 0 refuses pickup.
        menu.setCarried(new ItemStack(CYBEREYES));
        menu.clicked(0, 0, ClickType.PICKUP, player);
        assertTrue(menu.getSlot(1).mayPlace(nightVision));
        menu.getSlot(1).set(nightVision);
        assertFalse(menu.getSlot(0).mayPickup(player), "night vision needs them");
        // Marks the liver filter; the test expects essence 10 and, after 50 ticks, night vision
        // installed, the filter gone and one filter plus one natural eyes part returned.
        markOnScreen(player, BodyRegion.LOWER_ORGANS, 1);
        assertEquals(10, menu.getSurgery().essence);
        HOST.tick(50);
        assertTrue(data.isCyberwareInstalled(NIGHT_VISION.get()) && !data.isCyberwareInstalled(LIVER_FILTER.get()));
        assertEquals(List.of(1, 1, 10), List.of(count(player, LIVER_FILTER.get()), count(player, BODY_PART_EYES.get()), data.getEssence()));

        // Marks the cybereyes, the first active EYES slot, which also sets discardSlots[1] for
        // night vision; after 80 ticks both are back and the player is blind.
        use(player, top);
        assertTrue(markOnScreen(player, BodyRegion.EYES, 0).getSurgery().discardSlots[1], "night vision goes with the eyes");
        HOST.tick(80);
        assertEquals(List.of(1, 1), List.of(count(player, CYBEREYES.get()), count(player, NIGHT_VISION.get())));
        assertTrue(player.hasEffect(MobEffects.BLINDNESS));
    }

    /**
     * Plays the client side of a surgery click: builds a client SurgeryMenu from the server menu's
     * containerId and lastMenuData, shows it on a SurgeryScreen, selects region and left-clicks
     * (button 0) the index-th active slot, then clears the screen and returns the client menu.
     */
    static SurgeryMenu markOnScreen(ServerPlayer player, BodyRegion region, int index) {
        var local = Minecraft.getInstance().player;
        var menu = (SurgeryMenu) CyberwareMenus.SURGERY.get().create(player.containerMenu.containerId, local.getInventory(), player.lastMenuData);
        var screen = new SurgeryScreen(menu, local.getInventory(), null);
        Minecraft.getInstance().setScreen(screen);
        screen.selectRegion(region);
        // Inactive slots are skipped, so index counts only the slots shown for the selected
        // region.
        var slot = menu.slots.stream().filter(Slot::isActive).toList().get(index);
        // Slot x and y are relative to the GUI origin; adding getGuiLeft and getGuiTop gives
        // screen coordinates.
        screen.mouseClicked(screen.getGuiLeft() + slot.x, screen.getGuiTop() + slot.y, 0);
        Minecraft.getInstance().setScreen(null);
        return menu;
    }

    static EngineeringTableMenu openTable(ServerPlayer player, BlockPos pos) {
        place(player, pos, ENGINEERING_TABLE.get());
        return (EngineeringTableMenu) use(player, pos);
    }

    /**
     * With engineering chance 100.0 and HARD difficulty, the screen's first button destroys the
     * cybereyes in slot 0 using the paper in slot 1.
     */
    @Test
    void destroyGivesComponentsAndABlueprint() {
        var pos = new BlockPos(200, 64, 0);
        var player = join("smasher", pos.east());
        var menu = openTable(player, pos);
        var slots = menu.getTable().slots;
        config(24000, 10.0, 100.0);
        LEVEL.setDifficulty(Difficulty.HARD);
        slots.setStackInSlot(0, new ItemStack(CYBEREYES));
        slots.setStackInSlot(1, new ItemStack(Items.PAPER));
        Minecraft.getInstance().setScreen(new EngineeringTableScreen(menu, player.getInventory(), null));
        ((Button) Minecraft.getInstance().screen.children().get(0)).onPress();
        Minecraft.getInstance().setScreen(null);
        // Settings are restored before the assertions, so they are back even if one fails.
        config(24000, 10.0, 15.0);
        LEVEL.setDifficulty(Difficulty.NORMAL);
        // range(2, 8) stops before 8, covering slots 2 to 7, whose counts must total 2.
        assertEquals(2, IntStream.range(2, 8).map(i -> slots.getStackInSlot(i).getCount()).sum());
        assertTrue(slots.getStackInSlot(0).isEmpty() && slots.getStackInSlot(1).isEmpty());
        assertEquals(CYBEREYES.get(), BlueprintItem.getBlueprintItem(slots.getStackInSlot(8)).getItem());
    }

    /**
     * Crafts cybereyes twice, by PICKUP onto the cursor and by QUICK_MOVE into the inventory;
     * counts fall 4→0, 2→0 and 3→1, so each craft takes 2 fiber optics, 1 SSC and 1 microelectric.
     */
    @Test
    void craftingConsumesOnce() {
        var pos = new BlockPos(210, 64, 0);
        var player = join("crafter", pos.east());
        var menu = openTable(player, pos);
        var slots = menu.getTable().slots;
        slots.setStackInSlot(8, BlueprintItem.createBlueprint(CYBEREYES.get()));
        slots.setStackInSlot(2, new ItemStack(FIBER_OPTICS, 4));
        slots.setStackInSlot(3, new ItemStack(SSC, 2));
        slots.setStackInSlot(4, new ItemStack(MICROELECTRIC, 3));
        menu.clicked(9, 0, ClickType.PICKUP, player);
        assertTrue(menu.getCarried().is(CYBEREYES.get()));
        menu.clicked(9, 0, ClickType.QUICK_MOVE, player);
        assertEquals(1, count(player, CYBEREYES.get()));
        assertEquals(List.of(0, 0, 1, 0), List.of(2, 3, 4, 9).stream().map(i -> slots.getStackInSlot(i).getCount()).toList());
        assertFalse(slots.isItemValid(2, new ItemStack(Items.DIRT)) || slots.isItemValid(9, new ItemStack(CYBEREYES)));
        // Lists SSC twice, as 2 and 1; one stack of 2 may serve only one ingredient, and together
        // they need 3, so it must not match.
        var twice = new EngineeringRecipe(new ItemStack(CYBEREYES), List.of(new SizedIngredient(Ingredient.of(SSC), 2), new SizedIngredient(Ingredient.of(SSC), 1)));
        assertFalse(twice.matches(new EngineeringRecipe.Input(new ItemStack(CYBEREYES), List.of(new ItemStack(SSC, 2))), LEVEL), "one stack counted for two ingredients");
    }

    /**
     * A blank blueprint beside cybereyes in a 2 by 1 grid yields a cybereyes blueprint and leaves
     * the cybereyes at index 1; a blueprint made for paper does not match.
     */
    @Test
    void blueprintRecipe() {
        var recipe = new BlueprintCraftingRecipe(CraftingBookCategory.MISC);
        var eyes = new ItemStack(CYBEREYES);
        var input = CraftingInput.of(2, 1, List.of(new ItemStack(BLUEPRINT), eyes));
        assertTrue(recipe.matches(input, LEVEL));
        assertEquals(CYBEREYES.get(), BlueprintItem.getBlueprintItem(recipe.assemble(input, LEVEL.registryAccess())).getItem());
        assertTrue(recipe.getRemainingItems(input).get(1).is(CYBEREYES.get()));
        assertFalse(recipe.matches(CraftingInput.of(2, 1, List.of(BlueprintItem.createBlueprint(Items.PAPER), eyes)), LEVEL));
    }

    @Test
    void archivesBoxesAndPanels() {
        BlockPos pos = new BlockPos(220, 64, 0), boxPos = pos.north(2);
        var player = join("panels", pos.east());
        place(player, pos.west(), BLUEPRINT_ARCHIVE.get());
        place(player, pos.west(2), BLUEPRINT_ARCHIVE.get());
        var box = new ItemStack(COMPONENT_BOX);
        player.getInventory().items.set(player.getInventory().selected, box);
        box.use(LEVEL, player, InteractionHand.MAIN_HAND);
        Slot held = player.containerMenu.getSlot(0);
        assertFalse(held.mayPlace(new ItemStack(Items.DIRT)));
        held.set(new ItemStack(TITANIUM, 3));
        player.getInventory().setItem(9, new ItemStack(TITANIUM, 2));
        // Menu slot 18 is expected to show inventory slot 9; quick-moving its 2 titanium merges
        // them onto the 3 in the box, so the dropped box holds 5.
        player.containerMenu.clicked(18, 0, ClickType.QUICK_MOVE, player);
        player.closeContainer();
        box.useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, hit(boxPos.below())));
        assertTrue(use(player, boxPos) instanceof ComponentBoxMenu);
        LEVEL.setBlock(boxPos, Blocks.AIR.defaultBlockState(), 3);
        assertTrue(LEVEL.getAllEntities().stream().filter(ItemEntity.class::isInstance).map(e -> ((ItemEntity) e).getItem())
                .anyMatch(s -> s.is(COMPONENT_BOX.get()) && s.get(DataComponents.CONTAINER).copyOne().getCount() == 5));

        // Only this inventory box remains, so boxes can't be switched, while the two archives west
        // of the table allow switching archives.
        player.getInventory().setItem(5, new ItemStack(COMPONENT_BOX));
        var menu = openTable(player, pos);
        assertTrue(menu.hasArchive() && menu.canSwitchArchive() && menu.hasComponentBox() && !menu.canSwitchBox());
        assertFalse(menu.getArchive().slots.isItemValid(0, new ItemStack(Items.DIRT)));
        var first = menu.getArchive();
        // getArchive is read right after sending, so the test expects the payload applied before
        // sendToServer returns in this host.
        PacketDistributor.sendToServer(new EngineeringSwitchPayload(true, false));
        var second = menu.getArchive();
        assertNotSame(first, second);
        menu.getTable().slots.setStackInSlot(1, new ItemStack(Items.PAPER));
        // Paper quick-moved out of table slot 1 goes to the archive now shown, into its slot 17.
        menu.clicked(1, 0, ClickType.QUICK_MOVE, player);
        assertTrue(second.slots.getStackInSlot(17).is(Items.PAPER), "paper goes to the shown archive");
        player.closeContainer();
        assertSame(second, ((EngineeringTableMenu) use(player, pos)).getArchive());
    }

    @Test
    void scanner() {
        var pos = new BlockPos(300, 64, 0);
        var player = join("scanner", pos.east());
        place(player, pos, SCANNER.get());
        var menu = (ScannerMenu) use(player, pos);
        var slots = menu.getScanner().slots;
        assertFalse(slots.isItemValid(0, new ItemStack(Items.DIRT)));
        config(10, 100.0, 15.0);
        for (var stack : List.of(new ItemStack(CYBERHEART), new ItemStack(Items.PAPER, 2))) {
            // Each stack goes into inventory slot 0, expected at menu slot 30; the cyberheart
            // lands in scanner slot 0 and the paper in slot 1.
            player.getInventory().items.set(0, stack);
            menu.clicked(30, 0, ClickType.QUICK_MOVE, player);
        }
        var local = Minecraft.getInstance().player;
        // The local player gets a client ScannerMenu built from lastMenuData, which the server
        // ticks then update.
        Minecraft.getInstance().level.setBlock(pos, LEVEL.getBlockState(pos), 3);
        var clientMenu = (ScannerMenu) CyberwareMenus.SCANNER.get().create(menu.containerId, local.getInventory(), player.lastMenuData);
        local.containerMenu = clientMenu;
        HOST.tick(4);
        assertEquals(4, clientMenu.getTicks(), "the client menu follows the server");
        // 4 + 6 = 10 ticks reach the scan time; one paper is used, the cyberheart kept and its
        // blueprint written to slot 2.
        HOST.tick(6);
        assertEquals(CYBERHEART.get(), BlueprintItem.getBlueprintItem(slots.getStackInSlot(2)).getItem());
        assertTrue(slots.getStackInSlot(1).getCount() == 1 && !slots.getStackInSlot(0).isEmpty());
        config(24000, 10.0, 15.0);
        assertEquals(50, ScannerBlockEntity.getChance(LEVEL, new ItemStack(FIBER_OPTICS, 10)), 0.001);
    }

    @Test
    void charger() {
        var pos = new BlockPos(320, 64, 0);
        var player = join("charged", pos.above());
        var data = CyberwareAPI.getUserData(player);
        data.setInstalledCyberware(BodyRegion.LOWER_ORGANS, List.of(new ItemStack(DENSE_BATTERY)));
        place(player, pos, CHARGER.get());
        var energy = LEVEL.getCapability(Capabilities.EnergyStorage.BLOCK, pos, null);
        // simulate false inserts for real; the returned 1000 means the block took all of it.
        assertEquals(1000, energy.receiveEnergy(1000, false));
        HOST.tick(1);
        // One tick moves all 1000 into the standing player's dense battery and empties the block.
        assertEquals(List.of(1000, 0), List.of(data.getStoredPower(), energy.getEnergyStored()));
    }

    @Test
    void radioTower() {
        var master = new BlockPos(330, 64, 0);
        var player = join("radio", master.east(3));
        for (BlockPos pos : getTowerPositions(master)) {
            place(player, pos, RADIO_POST.get());
        }
        // With every post placed the master shows TRANSFORMED 2 and the post five above shows 1.
        assertEquals(2, LEVEL.getBlockState(master).getValue(TRANSFORMED));
        assertEquals(1, LEVEL.getBlockState(master.above(5)).getValue(TRANSFORMED));
        assertTrue(RadioPostBlockEntity.isInRange(LEVEL, master.east(200)));
        // Clearing the block nine above the master undoes the tower, dropping it to 0 and losing
        // range.
        LEVEL.setBlock(master.above(9), Blocks.AIR.defaultBlockState(), 3);
        assertEquals(0, LEVEL.getBlockState(master).getValue(TRANSFORMED));
        assertFalse(RadioPostBlockEntity.isInRange(LEVEL, master.east(200)));
        // A lone RADIO block 300 south covers a point 60 east of itself.
        place(player, master.south(300), RADIO.get());
        assertTrue(RadioPostBlockEntity.isInRange(LEVEL, master.south(300).east(60)));
    }
}
