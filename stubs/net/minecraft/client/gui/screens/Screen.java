// Stand-in for Minecraft, not its code.
package net.minecraft.client.gui.screens;
import com.mojang.blaze3d.platform.InputConstants;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;
public abstract class Screen implements Renderable, GuiEventListener {
	protected final Component title;
	public int width;
	public int height;
	protected Minecraft minecraft = Minecraft.getInstance();
	protected Font font = minecraft.font;
	private final List<GuiEventListener> children = new ArrayList<>();
	private final List<Renderable> renderables = new ArrayList<>();
	protected Screen(Component title) {
		this.title = title;
	}
	public Component getTitle() {
		return title;
	}
	public final void init(Minecraft minecraft, int width, int height) {
		this.minecraft = minecraft;
		this.font = minecraft.font;
		this.width = width;
		this.height = height;
		children.clear();
		renderables.clear();
		init();
		NeoForge.EVENT_BUS.post(new ScreenEvent.Init.Post(this, this::addEventWidget));
	}
	protected void init() {}
	private void addEventWidget(GuiEventListener listener) {
		if (listener instanceof Renderable renderable) {
			renderables.add(renderable);
		}
		children.add(listener);
	}
	protected <T extends GuiEventListener & Renderable> T addRenderableWidget(T widget) {
		addEventWidget(widget);
		return widget;
	}
	public List<? extends GuiEventListener> children() {
		return children;
	}
	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		for (Renderable renderable : renderables) {
			renderable.render(guiGraphics, mouseX, mouseY, partialTick);
		}
	}
	@Override
	public boolean mouseClicked(double mouseX, double mouseY, int button) {
		for (GuiEventListener child : children) {
			if (child.mouseClicked(mouseX, mouseY, button)) {
				return true;
			}
		}
		return false;
	}
	@Override
	public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
		if (keyCode == InputConstants.KEY_ESCAPE) {
			onClose();
			return true;
		}
		return false;
	}
	public boolean isPauseScreen() {
		return true;
	}
	public void onClose() {
		minecraft.setScreen(null);
	}
}
