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
		public final Map<ModelLayerLocation, LayerDefinition> layers = new LinkedHashMap<>();
		public void registerLayerDefinition(ModelLayerLocation layer, Supplier<LayerDefinition> supplier) {
			LayerDefinition definition = supplier.get();
			layers.put(layer, definition);
			Minecraft.getInstance().getEntityModels().roots.put(layer, definition);
		}
	}
	public static class RegisterRenderers extends EntityRenderersEvent {
		public final Map<EntityType<?>, EntityRendererProvider<?>> entityRenderers = new LinkedHashMap<>();
		public final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> blockEntityRenderers = new LinkedHashMap<>();
		public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> entityType, EntityRendererProvider<T> provider) {
			entityRenderers.put(entityType, provider);
		}
		public <T extends BlockEntity> void registerBlockEntityRenderer(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) {
			blockEntityRenderers.put(type, provider);
		}
	}
	public static class AddLayers extends EntityRenderersEvent {
		private final Map<PlayerSkin.Model, PlayerRenderer> skins = new EnumMap<>(PlayerSkin.Model.class);
		public AddLayers() {
			EntityRendererProvider.Context context = new EntityRendererProvider.Context(Minecraft.getInstance().getEntityModels());
			skins.put(PlayerSkin.Model.WIDE, new PlayerRenderer(context, false));
			skins.put(PlayerSkin.Model.SLIM, new PlayerRenderer(context, true));
		}
		public Set<PlayerSkin.Model> getSkins() {
			return skins.keySet();
		}
		public EntityRenderer<? extends Player> getSkin(PlayerSkin.Model skin) {
			return skins.get(skin);
		}
	}
}
