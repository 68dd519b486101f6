// Stand-in for Minecraft, not its code.
package net.minecraft.client.renderer.entity;
import java.util.*;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;
public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
	public final List<RenderLayer<T, M>> layers = new ArrayList<>();
	protected M model;
	protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadow) {
		super(context);
		this.model = model;
	}
	public M getModel() { return model; }
	public final void addLayer(RenderLayer<T, M> a) { layers.add(a); }
	/**
	 * Always NO_OVERLAY; Minecraft tints hurt or dying entities red, whitening by b.
	 */
	public static int getOverlayCoords(LivingEntity a, float b) { return OverlayTexture.NO_OVERLAY; }
}
