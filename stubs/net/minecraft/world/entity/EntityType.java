// Stand-in for Minecraft, not its code.
package net.minecraft.world.entity;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
public class EntityType<T extends Entity> {
	public static final EntityType<ItemEntity> ITEM = register("item", Builder.<ItemEntity>of(ItemEntity::new, MobCategory.MISC).sized(0.25F, 0.25F));
	public static final EntityType<Player> PLAYER = register("player", Builder.<Player>of(null, MobCategory.MISC));
	public static final EntityType<Zombie> ZOMBIE = register("zombie", Builder.<Zombie>of(Zombie::new, MobCategory.MONSTER).sized(0.6F, 1.95F));
	private final EntityFactory<T> factory;
	private final float width, height;
	private EntityType(EntityFactory<T> factory, float width, float height) {
		this.factory = factory;
		this.width = width;
		this.height = height;
	}
	private static <T extends Entity> EntityType<T> register(String name, Builder<T> builder) { return Registry.register(BuiltInRegistries.ENTITY_TYPE, name, builder.build(name)); }
	public T create(Level level) { return factory.create(this, level); }
	public float getWidth() { return width; }
	public float getHeight() { return height; }
	public interface EntityFactory<T extends Entity> {
		T create(EntityType<T> type, Level level);
	}
	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private float width = 0.6F, height = 1.8F;
		private Builder(EntityFactory<T> factory) { this.factory = factory; }
		/**
		 * The category is dropped here, while Minecraft keeps it on the built type.
		 */
		public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }
		public Builder<T> sized(float width, float height) {
			this.width = width;
			this.height = height;
			return this;
		}
		/**
		 * This method and clientTrackingRange ignore their argument here, whereas Minecraft's
		 * builder stores both values.
		 */
		public Builder<T> eyeHeight(float eyeHeight) { return this; }
		public Builder<T> clientTrackingRange(int range) { return this; }
		public EntityType<T> build(String id) { return new EntityType<>(factory, width, height); }
	}
}
