// Stand-in for Minecraft, not its code.
package net.minecraft.client.gui;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
public class GuiGraphics {
	public final List<String> drawn = new ArrayList<>();
	private final PoseStack pose = new PoseStack();
	private final int width;
	private final int height;
	public GuiGraphics(int width, int height) {
		this.width = width;
		this.height = height;
	}
	public int guiWidth() {
		return width;
	}
	public int guiHeight() {
		return height;
	}
	public PoseStack pose() {
		return pose;
	}
	public void setColor(float red, float green, float blue, float alpha) {}
	public void fill(int minX, int minY, int maxX, int maxY, int color) {
		drawn.add("fill " + minX + " " + minY + " " + maxX + " " + maxY + " " + Integer.toHexString(color));
	}
	public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
		drawn.add("blit " + texture + " " + x + " " + y + " " + u + " " + v + " " + width + " " + height);
	}
	public void blitSprite(ResourceLocation sprite, int x, int y, int width, int height) {
		drawn.add("sprite " + sprite + " " + x + " " + y);
	}
	public void renderItem(ItemStack stack, int x, int y) {
		drawn.add("item " + stack.getItem() + " " + x + " " + y);
	}
	public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		blit(texture, x, y, (int) u, (int) v, width, height);
	}
	public int drawString(Font font, String text, int x, int y, int color) {
		drawn.add("text " + text + " " + x + " " + y);
		return x + font.width(text);
	}
	public void drawCenteredString(Font font, Component text, int x, int y, int color) {
		drawString(font, text, x - font.width(text.getString()) / 2, y, color, true);
	}
	public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
		drawn.add("text " + text.getString() + " " + x + " " + y);
		return x + font.width(text.getString());
	}
}
