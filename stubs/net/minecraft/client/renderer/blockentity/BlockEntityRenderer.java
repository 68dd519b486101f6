// Stand-in for Minecraft, not its code.
package net.minecraft.client.renderer.blockentity;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;
public interface BlockEntityRenderer<T extends BlockEntity> {
	void render(T a, float b, PoseStack c, MultiBufferSource d, int e, int f);
	default boolean shouldRenderOffScreen(T a) { return false; }
	default int getViewDistance() { return 64; }
	default AABB getRenderBoundingBox(T a) { return null; }
}
