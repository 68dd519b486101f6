// Stand-in for Minecraft, not its code.
package net.minecraft.world.entity;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.*;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.attachment.AttachmentHolder;
public abstract class Entity extends AttachmentHolder {
	private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
	private static final Direction[] HORIZONTALS = {Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST};
	private final EntityType<?> type;
	private Level level;
	private int id = ENTITY_COUNTER.incrementAndGet();
	protected UUID uuid = UUID.randomUUID();
	protected final RandomSource random = RandomSource.create();
	protected final SynchedEntityData entityData;
	public int tickCount;
	private double x, y, z;
	private float xRot, yRot;
	private int airSupply = 300;
	private int sharedFlags;
	private boolean removed;
	public TagKey<Fluid> fluidOnEyes;
	public Entity vehicle;
	protected Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
		defineSynchedData(builder);
		this.entityData = builder.build();
	}
	protected abstract void defineSynchedData(SynchedEntityData.Builder builder);
	protected abstract void readAdditionalSaveData(CompoundTag tag);
	protected abstract void addAdditionalSaveData(CompoundTag tag);
	public Level level() { return level; }
	public void setLevel(Level level) { this.level = level; }
	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	public UUID getUUID() { return uuid; }
	public void setUUID(UUID uuid) { this.uuid = uuid; }
	public String getStringUUID() { return uuid.toString(); }
	public RegistryAccess registryAccess() { return level.registryAccess(); }
	public MinecraftServer getServer() { return level.getServer(); }
	public DamageSources damageSources() { return level.damageSources(); }
	public RandomSource getRandom() { return random; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public Vec3 position() { return new Vec3(x, y, z); }
	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
	public BlockPos blockPosition() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
	public float getBbHeight() { return type.getHeight(); }
	public AABB getBoundingBox() {
		double half = type.getWidth() / 2.0;
		return new AABB(x - half, y, z - half, x + half, y + getBbHeight(), z + half);
	}
	public double getEyeY() { return y + getBbHeight() * 0.85F; }
	public double distanceToSqr(double px, double py, double pz) { return (x - px) * (x - px) + (y - py) * (y - py) + (z - pz) * (z - pz); }
	public double distanceToSqr(Entity other) { return distanceToSqr(other.x, other.y, other.z); }
	public float getXRot() { return xRot; }
	public void setXRot(float xRot) { this.xRot = xRot; }
	public float getYRot() { return yRot; }
	public void setYRot(float yRot) { this.yRot = yRot; }
	public Direction getDirection() { return HORIZONTALS[(int) Math.floor(yRot / 90.0 + 0.5) & 3]; }
	public void setSharedFlag(int flag, boolean set) { sharedFlags = set ? sharedFlags | 1 << flag : sharedFlags & ~(1 << flag); }
	public boolean isSprinting() { return (sharedFlags & 8) != 0; }
	public boolean isInvisible() { return (sharedFlags & 32) != 0; }
	public boolean isCurrentlyGlowing() { return (sharedFlags & 64) != 0; }
	/**
	 * Only one fluid tag is tracked here, set by hand through fluidOnEyes, while Minecraft keeps a
	 * set of tags updated each tick from the fluid at eye level.
	 */
	public boolean isEyeInFluid(TagKey<Fluid> fluid) { return fluid.equals(fluidOnEyes); }
	/**
	 * Always false in this stub, while Minecraft reports whether the entity touches lava.
	 */
	public boolean isInLava() { return false; }
	public int getAirSupply() { return airSupply; }
	public void setAirSupply(int airSupply) { this.airSupply = airSupply; }
	public int getMaxAirSupply() { return 300; }
	public boolean isSpectator() { return false; }
	public SoundSource getSoundSource() { return SoundSource.NEUTRAL; }
	public boolean hurt(DamageSource source, float amount) { return false; }
	public boolean isAlive() { return !removed; }
	public Entity getVehicle() { return vehicle; }
	public boolean isRemoved() { return removed; }
	public void discard() {
		removed = true;
		level.removeEntity(this);
	}
	/**
	 * Spawns at the entity's exact position with no checks. Minecraft returns null for an empty
	 * stack or on the client side, and it sets a pickup delay on the item.
	 */
	public ItemEntity spawnAtLocation(ItemStack stack) {
		ItemEntity item = new ItemEntity(level, x, y, z, stack);
		level.addFreshEntity(item);
		return item;
	}
	/**
	 * Only advances tickCount, while Minecraft's base tick also updates fluid, fire and air state.
	 */
	public void tick() { tickCount++; }
}
