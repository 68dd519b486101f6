// Stand-in for Minecraft, not its code.
package net.minecraft.client.gui.screens;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;
public abstract class Screen implements GuiEventListener {
	protected final Component title;
	public int width, height;
	protected Minecraft minecraft = Minecraft.getInstance();
	protected Font font = minecraft.font;
	private final List<GuiEventListener> children = new ArrayList<>();
	protected Screen(Component title) { this.title = title; }
	/**
	 * Posts only the Post event; NeoForge also fires a Pre event before init.
	 */
	public final void init(Minecraft minecraft, int width, int height) {
		this.minecraft = minecraft;
		this.width = width;
		this.height = height;
		children.clear();
		init();
		NeoForge.EVENT_BUS.post(new ScreenEvent.Init.Post(this, children::add));
	}
	protected void init() {}
	protected <T extends GuiEventListener> T addRenderableWidget(T widget) {
		children.add(widget);
		return widget;
	}
	public List<? extends GuiEventListener> children() { return children; }
	/**
	 * Draws nothing; Minecraft's draws each renderable widget.
	 */
	public void render(GuiGraphics a, int b, int c, float d) {}
	public boolean mouseClicked(double a, double b, int c) { return children.stream().anyMatch(child -> child.mouseClicked(a, b, c)); }
	public boolean isPauseScreen() { return true; }
	public void onClose() { minecraft.setScreen(null); }
}
