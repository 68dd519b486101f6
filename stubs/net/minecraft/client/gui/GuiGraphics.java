// Stand-in for Minecraft, not its code.
package net.minecraft.client.gui;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
public class GuiGraphics {
	private final PoseStack pose = new PoseStack();
	private final int width, height;
	public GuiGraphics(int width, int height) {
		this.width = width;
		this.height = height;
	}
	public int guiWidth() { return width; }
	public int guiHeight() { return height; }
	public PoseStack pose() { return pose; }
	/**
	 * This and the drawing methods below do nothing, while Minecraft's GuiGraphics renders them.
	 */
	public void setColor(float a, float b, float c, float d) {}
	public void fill(int a, int b, int c, int d, int e) {}
	public void blit(ResourceLocation a, int b, int c, int d, int e, int f, int g) {}
	public void blit(ResourceLocation a, int b, int c, float d, float e, int f, int g, int h, int i) {}
	public void blitSprite(ResourceLocation a, int b, int c, int d, int e) {}
	public void renderItem(ItemStack a, int b, int c) {}
	public void drawString(Font a, String b, int c, int d, int e) {}
	public void drawString(Font a, Component b, int c, int d, int e, boolean f) {}
	public void drawCenteredString(Font a, Component b, int c, int d, int e) {}
}
