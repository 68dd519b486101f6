// Stand-in for Minecraft, not its code.
package net.minecraft.client.renderer.entity;
import com.mojang.blaze3d.vertex.PoseStack;
import javax.annotation.Nullable;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
public class ItemRenderer {
	public void renderStatic(ItemStack stack, ItemDisplayContext context, int packedLight, int packedOverlay, PoseStack poseStack,
			MultiBufferSource buffers, @Nullable Level level, int seed) {}
}
