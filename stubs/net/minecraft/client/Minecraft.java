// Stand-in for Minecraft, not its code.
package net.minecraft.client;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;
public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public LocalPlayer player;
	public ClientLevel level;
	public Screen screen;
	public final Options options = new Options();
	public final Gui gui = new Gui();
	public final Font font = new Font();
	public final GameRenderer gameRenderer = new GameRenderer();
	public final MouseHandler mouseHandler = new MouseHandler();
	private final EntityModelSet entityModels = new EntityModelSet();
	public static Minecraft getInstance() { return INSTANCE; }
	public void setScreen(Screen screen) {
		this.screen = screen;
		// Inits the screen at a fixed 427 by 240, where Minecraft uses the window's scaled size.
		if (screen != null) screen.init(this, 427, 240);
	}
	public void tick() {
		NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
		if (level != null) level.tick();
		NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
	}
	public DeltaTracker getTimer() { return DeltaTracker.ZERO; }
	public EntityModelSet getEntityModels() { return entityModels; }
	/**
	 * A new renderer each call, where Minecraft returns one shared instance.
	 */
	public ItemRenderer getItemRenderer() { return new ItemRenderer(); }
}
