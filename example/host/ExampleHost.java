/*
 * Boots the mod once per JVM and keeps the resulting server, level, posted client events and
 * recorded JEI calls in public fields for callers to inspect. The constructor's order matters:
 * both entry points subscribe to the mod bus before any event is posted, and the block registry
 * event goes out before the other registries. Configs load before common and client setup, and the
 * server is created only after every registration and setup event. After construction,
 * `joinPlayer` links one server player to a client player that shares its UUID and id, and `tick`
 * advances server and client in step.
 */
package host;

import ixvorio.cyberware.CyberwareMod;
import ixvorio.cyberware.client.CyberwareClient;
import ixvorio.cyberware.client.integration.jei.CyberwareJeiPlugin;

import java.lang.reflect.Proxy;
import java.util.*;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.registration.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.*;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.NetworkRegistry;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.neoforged.neoforge.resource.DataPackLoader;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

/// The host's part, as a game would do it: builds the mod bus, constructs the mod's two entry points, posts the
/// registration and setup events, loads the mod's data, starts a server with one level and runs the JEI plugin
/// against recording registrations. Tests boot through `get()`; `main` prints what was registered.
public final class ExampleHost {
    /**
     * Created lazily by `get()`; every later call returns this same host, so the mod's
     * registration events are posted at most once per JVM.
     */
    private static ExampleHost instance;

    public final IEventBus modBus = BusBuilder.builder().build();
    public final ModContainer container = new ModContainer();
    /**
     * Each posted client registration event, keyed by its concrete class, so callers such as
     * `main` can read back what the mod put into it; a second event of the same class would
     * replace the first.
     */
    public final Map<Class<?>, Event> clientEvents = new LinkedHashMap<>();
    /// JEI calls by method name, each with its arguments.
    public final Map<String, List<Object[]>> jei = new LinkedHashMap<>();
    public final MinecraftServer server;
    public final ServerLevel level;

    /**
     * Synchronized so two concurrent first calls cannot each construct a host and post every
     * registration event twice.
     */
    public static synchronized ExampleHost get() {
        if (instance == null) {
            instance = new ExampleHost();
        }
        return instance;
    }

    private ExampleHost() {
        // Both entry points are constructed before any post, so their listeners are already on
        // `modBus` when the events below go out.
        new CyberwareMod(modBus, container);
        new CyberwareClient(modBus, container);

        // Blocks are registered first, then every other built-in registry in iteration order; the
        // check below keeps the block registry from getting a second `RegisterEvent`.
        modBus.post(new RegisterEvent(Registries.BLOCK, BuiltInRegistries.BLOCK));
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
            if (registry != BuiltInRegistries.BLOCK) {
                modBus.post(new RegisterEvent(registry.key(), registry));
            }
        }
        modBus.post(new RegisterPayloadHandlersEvent());
        modBus.post(new RegisterCapabilitiesEvent());
        modBus.post(new EntityAttributeCreationEvent(DefaultAttributes.SUPPLIERS));
        modBus.post(new EntityAttributeModificationEvent(DefaultAttributes.SUPPLIERS));
        modBus.post(new RegisterSpawnPlacementsEvent(new HashMap<>()));
        // One `Loading` event for each config the mod added to the container, posted before the
        // setup events.
        for (ModConfig config : container.getConfigs()) {
            modBus.post(new ModConfigEvent.Loading(config));
        }
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
        // Each client registration event is stored after posting so its collected contents stay
        // readable, for example the screens map that `main` prints.
        for (Event event : List.of(new RegisterMenuScreensEvent(), new EntityRenderersEvent.RegisterLayerDefinitions(),
                new EntityRenderersEvent.RegisterRenderers(), new EntityRenderersEvent.AddLayers(),
                new RegisterKeyMappingsEvent(), new RegisterGuiLayersEvent(), new RegisterColorHandlersEvent.Item(),
                new RegisterClientExtensionsEvent(), new RegisterClientReloadListenersEvent())) {
            modBus.post(event);
            clientEvents.put(event.getClass(), event);
        }

        // The server's overworld becomes the level that `joinPlayer` puts players into.
        server = new MinecraftServer();
        level = server.overworld();
        // About-to-start runs before data packs load and commands are registered, and started runs
        // last.
        ServerLifecycleHooks.handleServerAboutToStart(server);
        DataPackLoader.load(server);
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(server.getCommands().getDispatcher()));
        ServerLifecycleHooks.handleServerStarted(server);
        // Set here because `joinPlayer` adds the local player to `Minecraft.getInstance().level`.
        Minecraft.getInstance().level = new ClientLevel();

        // The plugin's hooks run in a fixed order, each given a fresh recorder, so every
        // registration call it makes lands in `jei`.
        IModPlugin plugin = new CyberwareJeiPlugin();
        plugin.registerItemSubtypes(recorder(ISubtypeRegistration.class));
        plugin.registerCategories(recorder(IRecipeCategoryRegistration.class));
        plugin.registerVanillaCategoryExtensions(recorder(IVanillaCategoryExtensionRegistration.class));
        plugin.registerRecipes(recorder(IRecipeRegistration.class));
        plugin.registerRecipeCatalysts(recorder(IRecipeCatalystRegistration.class));
        plugin.registerGuiHandlers(recorder(IGuiHandlerRegistration.class));
    }

    /// A plain JEI registration: records each call and answers any interface it is asked for with another recorder.
    @SuppressWarnings("unchecked")
    private <T> T recorder(Class<T> type) {
        // Each call appends its argument array under the method name, with a no-argument call
        // stored as an empty array. An interface return type gets a new recorder, so calls made on
        // returned helpers are recorded too; other return types get null.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
            jei.computeIfAbsent(method.getName(), k -> new ArrayList<>()).add(args == null ? new Object[0] : args);
            Class<?> result = method.getReturnType();
            return result.isInterface() ? recorder(result) : null;
        });
    }

    /// A player joins the server and becomes the client's player.
    public ServerPlayer joinPlayer(String name) {
        ServerPlayer player = new ServerPlayer(server, level, name);
        LocalPlayer local = new LocalPlayer(Minecraft.getInstance().level, name);
        // The local player copies the server player's UUID and entity id, so client and server
        // refer to the same entity.
        local.setUUID(player.getUUID());
        local.setId(player.getId());
        Minecraft.getInstance().level.addFreshEntity(local);
        Minecraft.getInstance().player = local;
        // The server player joins only after the client world and player are in place.
        server.getPlayerList().placeNewPlayer(player);
        return player;
    }

    /**
     * Each step ticks the server and then the client, so `times = 3` gives three interleaved pairs
     * of ticks; zero or a negative count does nothing.
     */
    public void tick(int times) {
        for (int i = 0; i < times; i++) {
            server.tickServer();
            Minecraft.getInstance().tick();
        }
    }

    public static void main(String[] args) {
        ExampleHost host = get();
        // Items and blocks are filtered to the `cyberware` namespace; menus and payload types are
        // printed unfiltered.
        print("items", BuiltInRegistries.ITEM.keySet().stream().filter(id -> id.getNamespace().equals("cyberware")).toList());
        print("blocks", BuiltInRegistries.BLOCK.keySet().stream().filter(id -> id.getNamespace().equals("cyberware")).toList());
        print("menus", BuiltInRegistries.MENU.keySet());
        print("payload types to client", NetworkRegistry.TO_CLIENT.keySet());
        print("payload types to server", NetworkRegistry.TO_SERVER.keySet());
        // Screens are keyed by menu type, and mapping through `MENU::getKey` prints the menus'
        // registry ids instead.
        print("screens", ((RegisterMenuScreensEvent) host.clientEvents.get(RegisterMenuScreensEvent.class)).screens.keySet()
                .stream().map(BuiltInRegistries.MENU::getKey).toList());
        // The first argument of each `addRecipeCategories` call is read as an array of categories
        // and flattened into their class names.
        print("JEI categories", host.jei.getOrDefault("addRecipeCategories", List.of()).stream()
                .flatMap(a -> Arrays.stream((Object[]) a[0])).map(c -> c.getClass().getSimpleName()).toList());
        // One line for each `addRecipes` call, giving the recipe type's uid and the size of the
        // list passed as the second argument.
        for (Object[] call : host.jei.getOrDefault("addRecipes", List.of())) {
            System.out.println("JEI recipes " + ((RecipeType<?>) call[0]).getUid() + ": " + ((List<?>) call[1]).size());
        }
    }

    /**
     * Prints the label, the count in parentheses, then the collection's `toString`.
     */
    private static void print(String what, Collection<?> values) {
        System.out.println(what + " (" + values.size() + "): " + values);
    }
}
