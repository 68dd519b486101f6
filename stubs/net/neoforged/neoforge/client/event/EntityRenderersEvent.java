// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.client.event;
import java.util.*;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.*;
import net.neoforged.bus.api.Event;
public abstract class EntityRenderersEvent extends Event {
	public static class RegisterLayerDefinitions extends EntityRenderersEvent {
		/**
		 * Calls the supplier at once and puts the result straight into the game's model roots;
		 * NeoForge only collects definitions for later baking.
		 */
		public void registerLayerDefinition(ModelLayerLocation a, Supplier<LayerDefinition> b) { Minecraft.getInstance().getEntityModels().roots.put(a, b.get()); }
	}
	public static class RegisterRenderers extends EntityRenderersEvent {
		public final Map<EntityType<?>, EntityRendererProvider<?>> entityRenderers = new HashMap<>();
		public final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> blockEntityRenderers = new HashMap<>();
		/**
		 * Only records the pair in this map; NeoForge hands it to the game's renderer registry.
		 */
		public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> a, EntityRendererProvider<T> b) { entityRenderers.put(a, b); }
		public <T extends BlockEntity> void registerBlockEntityRenderer(BlockEntityType<? extends T> a, BlockEntityRendererProvider<T> b) { blockEntityRenderers.put(a, b); }
	}
	public static class AddLayers extends EntityRenderersEvent {
		private final Map<PlayerSkin.Model, PlayerRenderer> skins = new EnumMap<>(PlayerSkin.Model.class);
		public AddLayers() {
			EntityRendererProvider.Context context = new EntityRendererProvider.Context(Minecraft.getInstance().getEntityModels());
			for (PlayerSkin.Model model : PlayerSkin.Model.values()) skins.put(model, new PlayerRenderer(context, model == PlayerSkin.Model.SLIM));
		}
		public Set<PlayerSkin.Model> getSkins() { return skins.keySet(); }
		public EntityRenderer<? extends Player> getSkin(PlayerSkin.Model a) { return skins.get(a); }
	}
}
