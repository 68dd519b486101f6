// Stand-in for Minecraft, not its code.
package net.minecraft.client.renderer.entity.player;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.*;
public class PlayerRenderer extends LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
	/**
	 * Always the PLAYER layer; Minecraft bakes PLAYER_SLIM when b.
	 */
	public PlayerRenderer(EntityRendererProvider.Context a, boolean b) { super(a, new PlayerModel<>(a.bakeLayer(ModelLayers.PLAYER), b), 0.5F); }
}
