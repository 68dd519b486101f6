/*
 * Bootstraps the mod. The constructor attaches the common config and the deferred registries to
 * the mod bus, adds the mod-bus listeners, and registers static game-event handlers and a command
 * on NeoForge.EVENT_BUS. Common setup then queues main-thread work that adds game rules, links the
 * vanilla spider eye to cyberware behaviour and adds a trench coat wash to the water cauldron. The
 * other listeners expose block capabilities, give the cyber zombie its attributes and spawn rule,
 * and add the tolerance attribute to entity types. They also clear cached config values when the
 * config loads or reloads, and on reload they resend the synced values to players.
 */
package ixvorio.cyberware;

import com.mojang.logging.LogUtils;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.common.CyberwareConfig;
import ixvorio.cyberware.common.block.TwoHighBlockHelper;
import ixvorio.cyberware.common.block.entity.EngineeringTableBlockEntity;
import ixvorio.cyberware.common.command.ClearCyberwareCommand;
import ixvorio.cyberware.common.handler.CyberwareDataHandler;
import ixvorio.cyberware.common.handler.EssentialsMissingHandler;
import ixvorio.cyberware.common.item.ArmUpgradeItem;
import ixvorio.cyberware.common.item.BoneUpgradeItem;
import ixvorio.cyberware.common.item.BrainUpgradeItem;
import ixvorio.cyberware.common.item.CybereyeUpgradeItem;
import ixvorio.cyberware.common.item.CybereyesItem;
import ixvorio.cyberware.common.item.CyberheartItem;
import ixvorio.cyberware.common.item.CyberlimbItem;
import ixvorio.cyberware.common.item.FootUpgradeItem;
import ixvorio.cyberware.common.item.HandUpgradeItem;
import ixvorio.cyberware.common.item.HeartUpgradeItem;
import ixvorio.cyberware.common.item.LegUpgradeItem;
import ixvorio.cyberware.common.item.LowerOrgansUpgradeItem;
import ixvorio.cyberware.common.item.LungsUpgradeItem;
import ixvorio.cyberware.common.item.MuscleUpgradeItem;
import ixvorio.cyberware.common.item.SkinUpgradeItem;
import ixvorio.cyberware.common.item.SpiderEyeCyberware;
import ixvorio.cyberware.common.network.CyberwareNetwork;
import ixvorio.cyberware.common.network.SyncConfigPayload;
import ixvorio.cyberware.common.recipe.Deconstruction;
import ixvorio.cyberware.common.registry.CyberwareArmorMaterials;
import ixvorio.cyberware.common.registry.CyberwareAttachments;
import ixvorio.cyberware.common.registry.CyberwareAttributes;
import ixvorio.cyberware.common.registry.CyberwareBlockEntities;
import ixvorio.cyberware.common.registry.CyberwareBlocks;
import ixvorio.cyberware.common.registry.CyberwareCreativeTabs;
import ixvorio.cyberware.common.registry.CyberwareDataComponents;
import ixvorio.cyberware.common.registry.CyberwareEffects;
import ixvorio.cyberware.common.registry.CyberwareEntities;
import ixvorio.cyberware.common.registry.CyberwareItems;
import ixvorio.cyberware.common.registry.CyberwareMenus;
import ixvorio.cyberware.common.registry.CyberwareRecipes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.MinecraftServer;
import net.minecraft.stats.Stats;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

import org.slf4j.Logger;

@Mod(CyberwareMod.MOD_ID)
public class CyberwareMod
{
    public static final String MOD_ID = "cyberware";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * The loader builds this once with the mod bus and container. Registries and listeners must be
     * attached during construction, before the bus fires its registration and lifecycle events.
     */
    public CyberwareMod(IEventBus modBus, ModContainer container)
    {
        // The same SPEC instance is later compared by identity in onConfigLoad and onConfigReload,
        // so those handlers react only to this config.
        container.registerConfig(ModConfig.Type.COMMON, CyberwareConfig.SPEC);

        // Each DeferredRegister creates its entries when the mod bus fires its register event. A
        // registry attached after that event would never get its entries created.
        CyberwareBlocks.BLOCKS.register(modBus);
        CyberwareItems.ITEMS.register(modBus);
        CyberwareBlockEntities.BLOCK_ENTITIES.register(modBus);
        CyberwareMenus.MENUS.register(modBus);
        CyberwareEntities.ENTITY_TYPES.register(modBus);
        CyberwareEffects.EFFECTS.register(modBus);
        CyberwareAttributes.ATTRIBUTES.register(modBus);
        CyberwareDataComponents.COMPONENTS.register(modBus);
        CyberwareAttachments.ATTACHMENT_TYPES.register(modBus);
        CyberwareArmorMaterials.ARMOR_MATERIALS.register(modBus);
        CyberwareCreativeTabs.CREATIVE_TABS.register(modBus);
        CyberwareRecipes.RECIPE_TYPES.register(modBus);
        CyberwareRecipes.RECIPE_SERIALIZERS.register(modBus);
        CyberwareRecipes.CONDITION_CODECS.register(modBus);
        CyberwareRecipes.BIOME_MODIFIER_SERIALIZERS.register(modBus);

        // This runs during construction, before any of the listeners below can fire.
        Deconstruction.registerParams();

        // These listeners go on the mod bus, which carries lifecycle, registration and config
        // events. Gameplay events go to NeoForge.EVENT_BUS further down.
        modBus.addListener(this::commonSetup);
        modBus.addListener(CyberwareNetwork::register);
        modBus.addListener(CyberwareMod::registerCapabilities);
        modBus.addListener(CyberwareMod::createAttributes);
        modBus.addListener(CyberwareMod::modifyAttributes);
        modBus.addListener(CyberwareMod::registerSpawnPlacements);
        modBus.addListener(CyberwareMod::onConfigLoad);
        modBus.addListener(CyberwareMod::onConfigReload);

        // Register all EVENT_BUS handlers
        var eventBusHandlers = new Class<?>[]{
            CyberwareDataHandler.class,
            EssentialsMissingHandler.class,
            Deconstruction.class,
            CybereyesItem.class,
            CybereyeUpgradeItem.class,
            SpiderEyeCyberware.class,
            BrainUpgradeItem.class,
            CyberheartItem.class,
            HeartUpgradeItem.class,
            LungsUpgradeItem.class,
            LowerOrgansUpgradeItem.class,
            SkinUpgradeItem.class,
            MuscleUpgradeItem.class,
            BoneUpgradeItem.class,
            ArmUpgradeItem.class,
            HandUpgradeItem.class,
            LegUpgradeItem.class,
            FootUpgradeItem.class,
            CyberlimbItem.class,
        };
        // Passing a Class rather than an instance subscribes only that class's static
        // @SubscribeEvent methods.
        for (var handler : eventBusHandlers) {
            NeoForge.EVENT_BUS.register(handler);
        }

        // RegisterCommandsEvent fires each time the server builds its command dispatcher, so the
        // command is added again on every such build.
        NeoForge.EVENT_BUS.addListener((RegisterCommandsEvent event) ->
            ClearCyberwareCommand.register(event.getDispatcher()));
    }

    private void commonSetup(FMLCommonSetupEvent event)
    {
        // enqueueWork runs the body on the main thread after the parallel setup phase. This keeps
        // the writes to shared maps below from running concurrently with other mods' setup.
        event.enqueueWork(() -> {
            CyberwareDataHandler.registerGameRules();

            CyberwareAPI.linkCyberware(Items.SPIDER_EYE, new SpiderEyeCyberware());

            // The wash treats 0x333333 as the base colour. A coat dyed any other colour, e.g.
            // 0xFF0000, is reset to 0x333333, the cauldron drops one level and the clean-armor
            // stat is awarded. A coat with no dye component, or already at 0x333333, falls through
            // to the default interaction.
            CauldronInteraction.WATER.map().put(CyberwareItems.TRENCH_COAT.get(), (state, level, pos, player, hand, stack) -> {
                DyedItemColor color = stack.get(DataComponents.DYED_COLOR);
                if (color != null && color.rgb() != 0x333333) {
                    // Only the server changes the stack and the cauldron. The client still reports
                    // success, so the hand animation plays on both sides.
                    if (!level.isClientSide()) {
                        stack.set(DataComponents.DYED_COLOR, new DyedItemColor(0x333333, true));
                        player.awardStat(Stats.CLEAN_ARMOR);
                        LayeredCauldronBlock.lowerFillLevel(state, level, pos);
                    }
                    return ItemInteractionResult.sidedSuccess(level.isClientSide());
                }
                return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
            });
        });
    }

    private static void registerCapabilities(RegisterCapabilitiesEvent event)
    {
        // The charger ignores the side argument, so every face returns the same energy storage.
        event.registerBlockEntity(Capabilities.EnergyStorage.BLOCK, CyberwareBlockEntities.CHARGER.get(),
            (be, side) -> be.getEnergyStorage());

        // The scanner passes the side on, so its handler can differ per face.
        event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, CyberwareBlockEntities.SCANNER.get(),
            (be, side) -> be.getItemHandler(side));

        // The blueprint archive and the component box expose their slots field from every side.
        event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, CyberwareBlockEntities.BLUEPRINT_ARCHIVE.get(),
            (be, side) -> be.slots);

        event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, CyberwareBlockEntities.COMPONENT_BOX.get(),
            (be, side) -> be.slots);

        // A block-level provider is used because the table spans two blocks. A query at either
        // half is resolved to the upper position, whose block entity holds the inventory.
        event.registerBlock(Capabilities.ItemHandler.BLOCK,
            (level, pos, state, be, side) -> {
                BlockPos upperPos = TwoHighBlockHelper.getUpperPos(state, pos);
                if (level.getBlockEntity(upperPos) instanceof EngineeringTableBlockEntity table) {
                    return table.getItemHandler(side);
                }
                // If no table block entity is found above, e.g. while one half is being removed,
                // null reports that there is no item handler.
                return null;
            }, CyberwareBlocks.ENGINEERING_TABLE.get());
    }

    private static void createAttributes(EntityAttributeCreationEvent event)
    {
        // The cyber zombie takes the vanilla zombie's attribute defaults unchanged.
        event.put(CyberwareEntities.CYBER_ZOMBIE.get(), Zombie.createAttributes().build());
    }

    private static void modifyAttributes(EntityAttributeModificationEvent event)
    {
        // The attribute is added only when it is absent, so a type that already defines tolerance
        // keeps its own value.
        for (EntityType<? extends LivingEntity> type : event.getTypes()) {
            if (!event.has(type, CyberwareAttributes.TOLERANCE)) {
                event.add(type, CyberwareAttributes.TOLERANCE);
            }
        }
    }

    private static void registerSpawnPlacements(RegisterSpawnPlacementsEvent event)
    {
        // REPLACE overrides any placement already registered for this type instead of combining
        // with it. Spawns use the ground surface that ignores leaves, plus the standard monster
        // light and difficulty checks.
        event.register(CyberwareEntities.CYBER_ZOMBIE.get(), SpawnPlacementTypes.ON_GROUND,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::checkMonsterSpawnRules,
            RegisterSpawnPlacementsEvent.Operation.REPLACE);
    }

    /**
     * Loading fires for every mod's config. The spec identity check limits the cache reset to this
     * mod's config.
     */
    private static void onConfigLoad(ModConfigEvent.Loading event)
    {
        if (event.getConfig().getSpec() == CyberwareConfig.SPEC) {
            CyberwareConfig.invalidateCaches();
        }
    }

    private static void onConfigReload(ModConfigEvent.Reloading event)
    {
        if (event.getConfig().getSpec() == CyberwareConfig.SPEC) {
            // Caches are cleared before fromConfig runs, so the payload is built from the reloaded
            // values and not from stale cached ones.
            CyberwareConfig.invalidateCaches();
            // This is null when no server is running, e.g. on a client at the main menu, and then
            // nothing is sent.
            MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
            if (server != null) {
                // Reload events can come from the config file watcher thread. execute hands the
                // broadcast to the server thread.
                server.execute(() -> {
                    PacketDistributor.sendToAllPlayers(
                        new SyncConfigPayload(CyberwareConfig.Synced.fromConfig()));
                });
            }
        }
    }
}
