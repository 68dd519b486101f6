// Stand-in for Minecraft, not its code.
package net.minecraft.world.entity;
import javax.annotation.Nullable;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
public class EntityType<T extends Entity> {
	public static final EntityType<ItemEntity> ITEM = register("item",
			Builder.<ItemEntity>of(ItemEntity::new, MobCategory.MISC).sized(0.25F, 0.25F));
	public static final EntityType<Player> PLAYER = register("player",
			Builder.<Player>createNothing(MobCategory.MISC).sized(0.6F, 1.8F).eyeHeight(1.62F));
	public static final EntityType<Zombie> ZOMBIE = register("zombie",
			Builder.<Zombie>of(Zombie::new, MobCategory.MONSTER).sized(0.6F, 1.95F).eyeHeight(1.74F));
	@Nullable
	private final EntityFactory<T> factory;
	private final MobCategory category;
	private final float width;
	private final float height;
	private EntityType(@Nullable EntityFactory<T> factory, MobCategory category, float width, float height) {
		this.factory = factory;
		this.category = category;
		this.width = width;
		this.height = height;
	}
	private static <T extends Entity> EntityType<T> register(String name, Builder<T> builder) {
		return Registry.register(BuiltInRegistries.ENTITY_TYPE, name, builder.build(name));
	}
	@Nullable
	public T create(Level level) {
		return factory == null ? null : factory.create(this, level);
	}
	public MobCategory getCategory() {
		return category;
	}
	public float getWidth() {
		return width;
	}
	public float getHeight() {
		return height;
	}
	public Component getDescription() {
		ResourceLocation key = BuiltInRegistries.ENTITY_TYPE.getKey(this);
		return Component.translatable(key == null ? "entity.unregistered" : "entity." + key.getNamespace() + "." + key.getPath());
	}
	@FunctionalInterface
	public interface EntityFactory<T extends Entity> {
		T create(EntityType<T> type, Level level);
	}
	public static class Builder<T extends Entity> {
		@Nullable
		private final EntityFactory<T> factory;
		private final MobCategory category;
		private float width = 0.6F;
		private float height = 1.8F;
		private Builder(@Nullable EntityFactory<T> factory, MobCategory category) {
			this.factory = factory;
			this.category = category;
		}
		public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
			return new Builder<>(factory, category);
		}
		public static <T extends Entity> Builder<T> createNothing(MobCategory category) {
			return new Builder<>(null, category);
		}
		public Builder<T> sized(float width, float height) {
			this.width = width;
			this.height = height;
			return this;
		}
		public Builder<T> eyeHeight(float eyeHeight) {
			return this;
		}
		public Builder<T> clientTrackingRange(int range) {
			return this;
		}
		public EntityType<T> build(String id) {
			return new EntityType<>(factory, category, width, height);
		}
	}
}
