// Stand-in for Minecraft, not its code.
package net.minecraft.client.renderer;
import com.mojang.blaze3d.vertex.VertexConsumer;
public interface MultiBufferSource {
	VertexConsumer getBuffer(RenderType a);
}
