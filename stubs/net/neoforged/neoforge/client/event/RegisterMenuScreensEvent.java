// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.client.event;
import java.util.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.world.inventory.*;
import net.neoforged.bus.api.Event;
public class RegisterMenuScreensEvent extends Event {
	public final Map<MenuType<?>, MenuScreens.ScreenConstructor<?, ?>> screens = new LinkedHashMap<>();
	public <M extends AbstractContainerMenu, U extends Screen> void register(MenuType<? extends M> a, MenuScreens.ScreenConstructor<M, U> b) { screens.put(a, b); }
}
