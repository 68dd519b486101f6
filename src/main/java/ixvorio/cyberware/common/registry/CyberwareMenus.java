/*
 * Registers the mod's five menu types in the "cyberware" namespace, each built through NeoForge's
 * extended factory so the client can rebuild a menu from the extra data the server writes when it
 * opens the screen. The holders resolve only once MENUS has been attached to the mod event bus, so
 * callers read them with get() after registration.
 */
package ixvorio.cyberware.common.registry;

import ixvorio.cyberware.common.menu.BlueprintArchiveMenu;
import ixvorio.cyberware.common.menu.ComponentBoxMenu;
import ixvorio.cyberware.common.menu.EngineeringTableMenu;
import ixvorio.cyberware.common.menu.ScannerMenu;
import ixvorio.cyberware.common.menu.SurgeryMenu;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class CyberwareMenus {

    private CyberwareMenus() {}

    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(Registries.MENU, "cyberware");

    /**
     * Each factory reference receives the window id, the player inventory and the network buffer,
     * so every fromNetwork method must read that buffer in the order the server wrote it.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<SurgeryMenu>> SURGERY =
            MENUS.register("surgery", () -> IMenuTypeExtension.create(SurgeryMenu::fromNetwork));

    public static final DeferredHolder<MenuType<?>, MenuType<EngineeringTableMenu>> ENGINEERING_TABLE =
            MENUS.register("engineering_table", () -> IMenuTypeExtension.create(EngineeringTableMenu::fromNetwork));

    public static final DeferredHolder<MenuType<?>, MenuType<ScannerMenu>> SCANNER =
            MENUS.register("scanner", () -> IMenuTypeExtension.create(ScannerMenu::fromNetwork));

    public static final DeferredHolder<MenuType<?>, MenuType<BlueprintArchiveMenu>> BLUEPRINT_ARCHIVE =
            MENUS.register("blueprint_archive", () -> IMenuTypeExtension.create(BlueprintArchiveMenu::fromNetwork));

    public static final DeferredHolder<MenuType<?>, MenuType<ComponentBoxMenu>> COMPONENT_BOX =
            MENUS.register("component_box", () -> IMenuTypeExtension.create(ComponentBoxMenu::fromNetwork));
}
