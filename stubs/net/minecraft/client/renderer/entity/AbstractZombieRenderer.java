// Stand-in for Minecraft, not its code.
package net.minecraft.client.renderer.entity;
import net.minecraft.client.model.ZombieModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Zombie;
public abstract class AbstractZombieRenderer<T extends Zombie, M extends ZombieModel<T>> extends LivingEntityRenderer<T, M> {
	/**
	 * Armor models ignored; Minecraft renders them as a layer.
	 */
	protected AbstractZombieRenderer(EntityRendererProvider.Context a, M b, M c, M d) { super(a, b, 0.5F); }
	public ResourceLocation getTextureLocation(Zombie a) { return null; }
}
