/*
 * Acts as the client-only mod entry point. The constructor registers the client config, attaches
 * one listener per mod-bus registration event, and subscribes the client handler classes to the
 * game event bus. Each static method answers exactly one registration event: item properties, menu
 * screens, renderers, player layers, item colours, GUI layers, reload listeners and client
 * extensions. A logout listener clears server-supplied config and deconstruction previews.
 * MobEffectIcon draws effect icons by index from the shared potions texture.
 */
package ixvorio.cyberware.client;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.client.gui.BlueprintArchiveScreen;
import ixvorio.cyberware.client.gui.ComponentBoxScreen;
import ixvorio.cyberware.client.gui.EngineeringTableScreen;
import ixvorio.cyberware.client.gui.ScannerScreen;
import ixvorio.cyberware.client.gui.SurgeryScreen;
import ixvorio.cyberware.client.handler.CreativeMenuHandler;
import ixvorio.cyberware.client.handler.CyberwareClientEffects;
import ixvorio.cyberware.client.handler.FineManipulatorsButtonHandler;
import ixvorio.cyberware.client.handler.HudHandler;
import ixvorio.cyberware.client.handler.RadialMenuHandler;
import ixvorio.cyberware.client.handler.TooltipHandler;
import ixvorio.cyberware.client.render.CyberZombieRenderer;
import ixvorio.cyberware.client.render.CyberlimbLayer;
import ixvorio.cyberware.client.render.CyberwareModelLayers;
import ixvorio.cyberware.client.render.EngineeringTableRenderer;
import ixvorio.cyberware.client.render.PlayerModelHandler;
import ixvorio.cyberware.client.render.RadioTowerRenderer;
import ixvorio.cyberware.client.render.ScannerRenderer;
import ixvorio.cyberware.client.render.SurgeryChamberRenderer;
import ixvorio.cyberware.client.render.TrenchCoatModel;
import ixvorio.cyberware.common.CyberwareConfig;
import ixvorio.cyberware.common.effect.CyberwareMobEffect;
import ixvorio.cyberware.common.item.BlueprintItem;
import ixvorio.cyberware.common.recipe.Deconstruction;
import ixvorio.cyberware.common.registry.CyberwareBlockEntities;
import ixvorio.cyberware.common.registry.CyberwareEffects;
import ixvorio.cyberware.common.registry.CyberwareEntities;
import ixvorio.cyberware.common.registry.CyberwareItems;
import ixvorio.cyberware.common.registry.CyberwareMenus;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.EffectRenderingInventoryScreen;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterClientReloadListenersEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.client.extensions.common.IClientMobEffectExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.DeferredItem;

/// Client-side entry point. Loaded only on `Dist.CLIENT`; wires renderers, screens, HUD
/// layers, key binds and the client config.
@Mod(value = "cyberware", dist = Dist.CLIENT)
public class CyberwareClient {

    /**
     * This is the atlas read by MobEffectIcon, which holds 18×18 tiles in a row starting at v =
     * 198.
     */
    private static final ResourceLocation POTIONS_TEXTURE = CyberwareAPI.id("textures/gui/potions.png");

    /**
     * NeoForge calls this constructor once at mod construction, passing this mod's event bus. The
     * mod-bus listeners then fire during the loading phase.
     */
    public CyberwareClient(IEventBus modBus, ModContainer modContainer) {
        modContainer.registerConfig(ModConfig.Type.CLIENT, CyberwareClientConfig.SPEC);

        modBus.addListener(CyberwareClient::clientSetup);
        modBus.addListener(CyberwareClient::registerScreens);
        modBus.addListener(CyberwareClient::registerRenderers);
        modBus.addListener(CyberwareClient::addLayers);
        modBus.addListener(CyberwareModelLayers::register);
        modBus.addListener(KeyBinds::register);
        modBus.addListener(CyberwareClient::registerItemColors);
        modBus.addListener(CyberwareClient::registerGuiLayers);
        modBus.addListener(CyberwareClient::registerClientExtensions);
        modBus.addListener(CyberwareClient::registerReloadListeners);

        // Registering a class subscribes its static event-handler methods to game events for the
        // whole client session.
        NeoForge.EVENT_BUS.register(HudHandler.class);
        NeoForge.EVENT_BUS.register(CyberwareClientEffects.class);
        NeoForge.EVENT_BUS.register(RadialMenuHandler.class);
        NeoForge.EVENT_BUS.register(PlayerModelHandler.class);
        NeoForge.EVENT_BUS.register(TooltipHandler.class);
        NeoForge.EVENT_BUS.register(CreativeMenuHandler.class);
        NeoForge.EVENT_BUS.register(FineManipulatorsButtonHandler.class);

        // Leaving a server resets the server-pushed config to null and empties the deconstruction
        // previews, so values from that server don't carry into the next connection.
        NeoForge.EVENT_BUS.addListener(
                ClientPlayerNetworkEvent.LoggingOut.class,
                event -> {
                    CyberwareConfig.setFromServer(null);
                    Deconstruction.setPreviews(Map.of());
                });
    }

    /// Register the `scavenged` item property for every cyberware item (1 when its quality is
    /// `QUALITY_SCAVENGED`) and the `blank` property for blueprints.
    private static void clientSetup(final FMLClientSetupEvent event) {
        // Setup runs off the main thread, so item property registration is deferred to the main
        // thread through enqueueWork.
        event.enqueueWork(() -> {
            final ResourceLocation scavenged = CyberwareAPI.id("scavenged");

            // The predicate checks isCyberware before calling getCyberware, so a stack that isn't
            // cyberware reports 0 instead of being queried.
            for (final DeferredItem<? extends Item> cw : CyberwareItems.getCyberware()) {
                ItemProperties.register(cw.get(), scavenged,
                        (stack, level, entity, seed) -> CyberwareAPI.isCyberware(stack)
                                && CyberwareAPI.getCyberware(stack).getQuality(stack)
                                == CyberwareAPI.QUALITY_SCAVENGED
                                ? 1.0F : 0.0F);
            }

            ItemProperties.register(CyberwareItems.BLUEPRINT.get(),
                    CyberwareAPI.id("blank"),
                    (stack, level, entity, seed) -> BlueprintItem.isBlank(stack) ? 1.0F : 0.0F);
        });
    }

    /**
     * Each menu type is bound to a factory that builds its screen when the server opens that menu.
     */
    private static void registerScreens(final RegisterMenuScreensEvent event) {
        event.register(CyberwareMenus.SURGERY.get(),
                (menu, inv, title) -> new SurgeryScreen(menu, inv, title));
        event.register(CyberwareMenus.ENGINEERING_TABLE.get(),
                (menu, inv, title) -> new EngineeringTableScreen(menu, inv, title));
        event.register(CyberwareMenus.SCANNER.get(),
                (menu, inv, title) -> new ScannerScreen(menu, inv, title));
        event.register(CyberwareMenus.BLUEPRINT_ARCHIVE.get(),
                (menu, inv, title) -> new BlueprintArchiveScreen(menu, inv, title));
        event.register(CyberwareMenus.COMPONENT_BOX.get(),
                (menu, inv, title) -> new ComponentBoxScreen(menu, inv, title));
    }

    private static void registerRenderers(final EntityRenderersEvent.RegisterRenderers event) {
        event.registerBlockEntityRenderer(CyberwareBlockEntities.SURGERY_CHAMBER.get(),
                SurgeryChamberRenderer::new);

        event.registerBlockEntityRenderer(CyberwareBlockEntities.SCANNER.get(),
                ScannerRenderer::new);

        event.registerBlockEntityRenderer(CyberwareBlockEntities.ENGINEERING_TABLE.get(),
                EngineeringTableRenderer::new);

        event.registerBlockEntityRenderer(CyberwareBlockEntities.RADIO_POST.get(),
                RadioTowerRenderer::new);

        event.registerEntityRenderer(CyberwareEntities.CYBER_ZOMBIE.get(),
                CyberZombieRenderer::new);
    }

    /// Inject `CyberlimbLayer` into every player skin variant's renderer.
    private static void addLayers(final EntityRenderersEvent.AddLayers event) {
        // Each player skin model has its own renderer, so the limb layer is added once per model.
        for (PlayerSkin.Model skin : event.getSkins()) {
            if (event.getSkin(skin) instanceof PlayerRenderer renderer) {
                renderer.addLayer(new CyberlimbLayer(renderer));
            }
        }
    }

    /// Trench coat item color: tint index 0 uses the `DyedItemColor` (dark grey when undyed),
    /// higher tint indices are left untinted.
    private static void registerItemColors(RegisterColorHandlersEvent.Item event) {
        // This is an opaque dark grey used when the coat carries no dye component. Tint index 0
        // takes the dye, and higher indices return white, which leaves those layers uncoloured.
        final int defaultLeatherColor = 0xFF333333;
        event.register((stack, tintIndex) -> {
            if (tintIndex > 0) {
                return 0xFFFFFFFF;
            }
            return DyedItemColor.getOrDefault(stack, defaultLeatherColor);
        }, CyberwareItems.TRENCH_COAT.get());
    }

    /// Register the blackout overlay below all other layers and the cyberware HUD below
    /// vanilla chat.
    private static void registerGuiLayers(final RegisterGuiLayersEvent event) {
        // Registering below all puts the blackout under every other GUI layer. The HUD sits just
        // below chat, so chat draws over it.
        event.registerBelowAll(
                CyberwareAPI.id("blackout"),
                CyberwareClientEffects::renderBlackout);
        event.registerBelow(
                VanillaGuiLayers.CHAT,
                CyberwareAPI.id("hud"),
                HudHandler::render);
    }

    private static void registerReloadListeners(final RegisterClientReloadListenersEvent event) {
        // On every resource reload the cached player models are cleared, so they are rebuilt
        // against the new resources.
        event.registerReloadListener((ResourceManagerReloadListener)
                rm -> PlayerModelHandler.clearModels());
    }

    /// Registers icon extensions for the cyberware mob effects, drawing each effect's tile
    /// from `potions.png` by its icon index, and the trench coat's armor model extension.
    private static void registerClientExtensions(final RegisterClientExtensionsEvent event) {
        // Only these two effects get custom icons.
        for (CyberwareMobEffect effect : new CyberwareMobEffect[] {
                CyberwareEffects.NEUROPOZYNE.get(),
                CyberwareEffects.REJECTION.get() }) {
            // Each icon extension keeps only the effect's tile index.
            event.registerMobEffect(new MobEffectIcon(effect.getIconIndex()), effect);
        }

        event.registerItem(new IClientItemExtensions() {
            @Nullable
            private TrenchCoatModel<LivingEntity> model;

            @Override
            public HumanoidModel<?> getHumanoidArmorModel(
                    LivingEntity livingEntity,
                    ItemStack stack,
                    EquipmentSlot armorSlot,
                    HumanoidModel<?> original) {
                // Baked lazily on first use and cached.
                if (this.model == null) {
                    // Baking needs the entity models to be loaded, so it waits until first render.
                    // The single cached model is then shared by every entity wearing the coat.
                    this.model = new TrenchCoatModel<>(Minecraft.getInstance()
                            .getEntityModels()
                            .bakeLayer(CyberwareModelLayers.TRENCH_COAT));
                }
                return this.model;
            }

            @Override
            public int getDefaultDyeColor(ItemStack stack) {
                // Dark grey, matching the item color default.
                return 0xFF333333;
            }
        }, CyberwareItems.TRENCH_COAT.get());
    }

    /**
     * Each icon's tile sits at u = index * 18, v = 198, so index 2 reads the 18×18 tile starting
     * at u = 36.
     */
    private record MobEffectIcon(int index) implements IClientMobEffectExtensions {
        private void blit(final GuiGraphics g, final int x, final int y) {
            g.blit(POTIONS_TEXTURE, x, y, index * 18, 198, 18, 18);
        }

        @Override
        public boolean renderInventoryIcon(
                final MobEffectInstance instance,
                final EffectRenderingInventoryScreen<?> screen,
                final GuiGraphics g,
                final int x,
                final int y,
                final int z) {
            // The inventory icon is drawn 7 pixels below the given position, and returning true
            // tells NeoForge the icon has been drawn.
            blit(g, x, y + 7);
            return true;
        }

        @Override
        public boolean renderGuiIcon(
                final MobEffectInstance instance,
                final Gui gui,
                final GuiGraphics g,
                final int x,
                final int y,
                final float z,
                final float alpha) {
            // The HUD alpha is applied through the shader colour and then reset to opaque, so
            // later draws aren't faded.
            g.setColor(1, 1, 1, alpha);
            blit(g, x + 3, y + 3);
            g.setColor(1, 1, 1, 1);
            return true;
        }
    }
}
