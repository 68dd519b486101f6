// Stand-in for Minecraft, not its code.
package net.minecraft.client.renderer.entity;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
public class ItemRenderer {
	/**
	 * Draws nothing; Minecraft renders the item.
	 */
	public void renderStatic(ItemStack a, ItemDisplayContext b, int c, int d, PoseStack e, MultiBufferSource f, Level g, int h) {}
}
