/*
 * Tests world-side features. These are cyber zombie spawns added beside zombie spawns, a brute's
 * scavenged loot, and washing a dyed trench coat. They also cover the creative tab's quality
 * switch, server config reaching the client, and config-gated recipes. Config values and the tab
 * flag are static and shared, so each test sets them back after use.
 */
package ixvorio.cyberware.common;

import static ixvorio.cyberware.api.CyberwareAPI.*;
import static org.junit.jupiter.api.Assertions.*;

import host.ExampleHost;
import ixvorio.cyberware.common.entity.CyberZombie;
import ixvorio.cyberware.common.recipe.Deconstruction;
import ixvorio.cyberware.common.registry.*;
import net.minecraft.client.Minecraft;
import net.minecraft.core.*;
import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.world.*;
import net.neoforged.neoforge.resource.DataPackLoader;
import org.junit.jupiter.api.Test;

class WorldAndGearTest {
    static final ExampleHost HOST = ExampleHost.get();

    /**
     * Builds bare monster spawn settings, optionally with zombies at weight 95. It then runs every
     * loaded biome modifier through every phase and reports whether a cyber zombie spawner was
     * added.
     */
    static boolean spawnsCyberZombies(boolean zombies) {
        var builder = new ModifiableBiomeInfo.BiomeInfo.Builder(new MobSpawnSettingsBuilder());
        if (zombies) {
            builder.getMobSpawnSettings().addSpawn(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(EntityType.ZOMBIE, 95, 4, 4));
        }
        for (BiomeModifier modifier : DataPackLoader.loadBiomeModifiers()) {
            for (BiomeModifier.Phase phase : BiomeModifier.Phase.values()) {
                // Running all phases means a modifier is applied whichever phase it acts in.
                modifier.modify(Holder.direct(new Biome()), phase, builder);
            }
        }
        return builder.getMobSpawnSettings().getSpawner(MobCategory.MONSTER).stream().anyMatch(d -> d.type == CyberwareEntities.CYBER_ZOMBIE.get());
    }

    @Test
    void cyberZombiesSpawnWithZombiesAndDropScavengedCyberware() {
        assertTrue(spawnsCyberZombies(true));
        // Without zombie spawns in the biome, no cyber zombie spawner is added.
        assertFalse(spawnsCyberZombies(false));
        CyberwareConfig.MOBS_ENABLE_CYBER_ZOMBIES.set(false);
        assertFalse(spawnsCyberZombies(true));
        CyberwareConfig.MOBS_ENABLE_CYBER_ZOMBIES.set(true);

        // A 100 percent drop chance makes the drop count certain. The chance is set to 50 after
        // the death.
        CyberwareConfig.MOBS_CYBER_ZOMBIE_DROP_CHANCE.set(100.0);
        CyberZombie zombie = CyberwareEntities.CYBER_ZOMBIE.get().create(HOST.level);
        // A brute is expected to drop two pieces, both of scavenged quality.
        zombie.setBrute(true);
        HOST.level.addFreshEntity(zombie);
        zombie.die(HOST.level.damageSources().generic());
        CyberwareConfig.MOBS_CYBER_ZOMBIE_DROP_CHANCE.set(50.0);
        // Matching on the zombie's x position counts only this zombie's drops among everything in
        // the shared level.
        assertEquals(2, HOST.level.getAllEntities().stream().filter(e -> e instanceof ItemEntity item && item.getX() == zombie.getX()
                && isCyberware(item.getItem()) && getCyberware(item.getItem()).getQuality(item.getItem()) == QUALITY_SCAVENGED).count());
    }

    @Test
    void aDyedTrenchCoatIsWashedInAWaterCauldron() {
        BlockPos pos = new BlockPos(40, 64, 40);
        // A full cauldron at level 3 lets the wash lower the level to 2.
        BlockState cauldron = Blocks.WATER_CAULDRON.defaultBlockState().setValue(LayeredCauldronBlock.LEVEL, 3);
        HOST.level.setBlockAndUpdate(pos, cauldron);
        ItemStack coat = new ItemStack(CyberwareItems.TRENCH_COAT.get());
        // After washing, the colour is expected to reset to 0x333333 rather than be removed.
        coat.set(DataComponents.DYED_COLOR, new DyedItemColor(0xAA0000, true));
        // Looks up the water-cauldron interaction registered for the coat's item and runs it
        // directly, with a fresh player.
        CauldronInteraction.WATER.map().get(coat.getItem()).interact(cauldron, HOST.level, pos, HOST.joinPlayer("coat"), InteractionHand.MAIN_HAND, coat);
        assertEquals(0x333333, coat.get(DataComponents.DYED_COLOR).rgb());
        // Washing uses one level of water.
        assertEquals(2, HOST.level.getBlockState(pos).getValue(LayeredCauldronBlock.LEVEL));
    }

    @Test
    void creativeTabListsTheChosenQuality() {
        CreativeModeTab tab = CyberwareCreativeTabs.CYBERWARE.get();
        for (boolean scavenged : new boolean[] { true, false }) {
            // The flag is set before each buildContents call because the display lambda reads it
            // there. False comes last, so later tests see it unset.
            CyberwareCreativeTabs.showScavenged = scavenged;
            tab.buildContents(new CreativeModeTab.ItemDisplayParameters(null, false, HOST.level.registryAccess()));
            ItemStack eyes = tab.getDisplayItems().stream().filter(s -> s.is(CyberwareItems.CYBEREYES.get())).findFirst().orElseThrow();
            assertEquals(scavenged ? QUALITY_SCAVENGED : QUALITY_MANUFACTURED, getCyberware(eyes).getQuality(eyes));
        }
    }

    @Test
    void serverConfigReachesTheClient() {
        // Keeps the current value so it can be restored at the end.
        int time = CyberwareConfig.SCANNER_TIME.get();
        // 777 is the value in place at login, so it is what the client is sent.
        CyberwareConfig.SCANNER_TIME.set(777);
        HOST.joinPlayer("config");
        // The value is changed after login without a reload, so the client still sees 777 once the
        // caches are dropped.
        CyberwareConfig.SCANNER_TIME.set(1234);
        CyberwareConfig.invalidateCaches();
        var clientLevel = Minecraft.getInstance().level;
        assertEquals(777, CyberwareConfig.get(clientLevel).scannerTime(), "sent at login");
        // Posting a Reloading event for this mod's config resends it, after which the client sees
        // 1234.
        HOST.modBus.post(new ModConfigEvent.Reloading(HOST.container.getConfigs().stream()
                .filter(c -> c.getSpec() == CyberwareConfig.SPEC).findFirst().orElseThrow()));
        CyberwareConfig.SCANNER_TIME.set(time);
        CyberwareConfig.invalidateCaches();
        assertEquals(1234, CyberwareConfig.get(clientLevel).scannerTime());
        assertEquals(time, CyberwareConfig.get(HOST.level).scannerTime());
        // Logging out clears client state, including the deconstruction previews. The previews are
        // saved and restored around it, and afterwards the client falls back to the local value.
        var previews = Deconstruction.getPreviews();
        NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
        Deconstruction.setPreviews(previews);
        assertEquals(time, CyberwareConfig.get(clientLevel).scannerTime());
    }

    @Test
    void recipesOfADisabledOptionAreNotLoaded() {
        assertTrue(HOST.server.getRecipeManager().byKey(id("katana")).isPresent());
        CyberwareConfig.ENABLE_KATANA.set(false);
        // Reloading data packs with the katana disabled drops its recipe. The option is re-enabled
        // and packs are reloaded again so other tests still see the recipe.
        DataPackLoader.load(HOST.server);
        CyberwareConfig.ENABLE_KATANA.set(true);
        assertFalse(HOST.server.getRecipeManager().byKey(id("katana")).isPresent());
        DataPackLoader.load(HOST.server);
    }
}
