// Stand-in for Minecraft, not its code.
package net.minecraft.client.renderer.blockentity;
import net.minecraft.client.model.geom.*;
import net.minecraft.world.level.block.entity.BlockEntity;
public interface BlockEntityRendererProvider<T extends BlockEntity> {
	BlockEntityRenderer<T> create(Context a);
	/**
	 * Only models here; Minecraft's context also carries renderers.
	 */
	class Context {
		private final EntityModelSet modelSet;
		public Context(EntityModelSet modelSet) { this.modelSet = modelSet; }
		public ModelPart bakeLayer(ModelLayerLocation a) { return modelSet.bakeLayer(a); }
	}
}
