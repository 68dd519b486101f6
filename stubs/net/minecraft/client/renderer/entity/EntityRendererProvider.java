// Stand-in for Minecraft, not its code.
package net.minecraft.client.renderer.entity;
import net.minecraft.client.model.geom.*;
import net.minecraft.world.entity.Entity;
public interface EntityRendererProvider<T extends Entity> {
	EntityRenderer<T> create(Context a);
	/**
	 * Holds models only, unlike Minecraft's fuller context.
	 */
	class Context {
		private final EntityModelSet modelSet;
		public Context(EntityModelSet modelSet) { this.modelSet = modelSet; }
		public ModelPart bakeLayer(ModelLayerLocation a) { return modelSet.bakeLayer(a); }
	}
}
