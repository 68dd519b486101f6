// Stand-in for Minecraft, not its code.
package net.minecraft.world.entity;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import javax.annotation.Nullable;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.attachment.AttachmentHolder;
// Position, motion and flags are plain fields; nothing moves the entity but its callers.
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
	public float fallDistance;
	public boolean hurtMarked;
	private double x;
	private double y;
	private double z;
	private float xRot;
	private float yRot;
	private Vec3 deltaMovement = Vec3.ZERO;
	private boolean onGround;
	private int airSupply;
	private int sharedFlags;
	@Nullable
	private TagKey<Fluid> fluidOnEyes;
	private boolean wasTouchingWater;
	@Nullable
	private RemovalReason removalReason;
	@Nullable
	private Entity vehicle;
	protected Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
		defineSynchedData(builder);
		this.entityData = builder.build();
		this.airSupply = getMaxAirSupply();
	}
	protected abstract void defineSynchedData(SynchedEntityData.Builder builder);
	protected abstract void readAdditionalSaveData(CompoundTag tag);
	protected abstract void addAdditionalSaveData(CompoundTag tag);
	public EntityType<?> getType() {
		return type;
	}
	public Level level() {
		return level;
	}
	public void setLevel(Level level) {
		this.level = level;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public UUID getUUID() {
		return uuid;
	}
	public void setUUID(UUID uuid) {
		this.uuid = uuid;
	}
	public String getStringUUID() {
		return uuid.toString();
	}
	public Component getName() {
		return type.getDescription();
	}
	public Component getDisplayName() {
		return getName();
	}
	public void sendSystemMessage(Component message) {
	}
	public RegistryAccess registryAccess() {
		return level.registryAccess();
	}
	@Nullable
	public MinecraftServer getServer() {
		return level.getServer();
	}
	public DamageSources damageSources() {
		return level.damageSources();
	}
	public RandomSource getRandom() {
		return random;
	}
	public double getX() {
		return x;
	}
	public double getY() {
		return y;
	}
	public double getZ() {
		return z;
	}
	public Vec3 position() {
		return new Vec3(x, y, z);
	}
	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
	public void setPos(Vec3 pos) {
		setPos(pos.x, pos.y, pos.z);
	}
	public BlockPos blockPosition() {
		return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}
	public float getBbWidth() {
		return type.getWidth();
	}
	public float getBbHeight() {
		return type.getHeight();
	}
	public AABB getBoundingBox() {
		double half = getBbWidth() / 2.0;
		return new AABB(x - half, y, z - half, x + half, y + getBbHeight(), z + half);
	}
	public float getEyeHeight() {
		return getBbHeight() * 0.85F;
	}
	public double getEyeY() {
		return y + getEyeHeight();
	}
	public double distanceToSqr(double px, double py, double pz) {
		double dx = x - px;
		double dy = y - py;
		double dz = z - pz;
		return dx * dx + dy * dy + dz * dz;
	}
	public double distanceToSqr(Vec3 pos) {
		return distanceToSqr(pos.x, pos.y, pos.z);
	}
	public double distanceToSqr(Entity other) {
		return distanceToSqr(other.position());
	}
	public float distanceTo(Entity other) {
		return (float) Math.sqrt(distanceToSqr(other));
	}
	public float getXRot() {
		return xRot;
	}
	public void setXRot(float xRot) {
		this.xRot = xRot;
	}
	public float getYRot() {
		return yRot;
	}
	public void setYRot(float yRot) {
		this.yRot = yRot;
	}
	public Direction getDirection() {
		return HORIZONTALS[(int) Math.floor(yRot / 90.0 + 0.5) & 3];
	}
	public Vec3 getDeltaMovement() {
		return deltaMovement;
	}
	public void setDeltaMovement(Vec3 deltaMovement) {
		this.deltaMovement = deltaMovement;
	}
	public void setDeltaMovement(double dx, double dy, double dz) {
		setDeltaMovement(new Vec3(dx, dy, dz));
	}
	public boolean onGround() {
		return onGround;
	}
	public void setOnGround(boolean onGround) {
		this.onGround = onGround;
	}
	public boolean getSharedFlag(int flag) {
		return (sharedFlags & 1 << flag) != 0;
	}
	public void setSharedFlag(int flag, boolean set) {
		sharedFlags = set ? sharedFlags | 1 << flag : sharedFlags & ~(1 << flag);
	}
	public boolean isShiftKeyDown() {
		return getSharedFlag(1);
	}
	public void setShiftKeyDown(boolean keyDown) {
		setSharedFlag(1, keyDown);
	}
	public boolean isSprinting() {
		return getSharedFlag(3);
	}
	public void setSprinting(boolean sprinting) {
		setSharedFlag(3, sprinting);
	}
	public boolean isInvisible() {
		return getSharedFlag(5);
	}
	public void setInvisible(boolean invisible) {
		setSharedFlag(5, invisible);
	}
	public boolean isCurrentlyGlowing() {
		return getSharedFlag(6);
	}
	// Stands in for the fluid lookup: the caller says which fluid the eyes are in and whether it touches water.
	public void setFluidState(@Nullable TagKey<Fluid> fluidOnEyes, boolean touchingWater) {
		this.fluidOnEyes = fluidOnEyes;
		this.wasTouchingWater = touchingWater;
	}
	public boolean isEyeInFluid(TagKey<Fluid> fluid) {
		return fluid.equals(fluidOnEyes);
	}
	public boolean isInWater() {
		return wasTouchingWater;
	}
	public boolean isInLava() {
		return false;
	}
	public int getAirSupply() {
		return airSupply;
	}
	public void setAirSupply(int airSupply) {
		this.airSupply = airSupply;
	}
	public int getMaxAirSupply() {
		return 300;
	}
	public boolean isSpectator() {
		return false;
	}
	public void playSound(SoundEvent sound, float volume, float pitch) {
	}
	public boolean hurt(DamageSource source, float amount) {
		return false;
	}
	public boolean isAlive() {
		return !isRemoved();
	}
	@Nullable
	public Entity getVehicle() {
		return vehicle;
	}
	public boolean startRiding(Entity vehicle) {
		this.vehicle = vehicle;
		return true;
	}
	public boolean isRemoved() {
		return removalReason != null;
	}
	public void remove(RemovalReason reason) {
		removalReason = reason;
		level.removeEntity(this);
	}
	public void discard() {
		remove(RemovalReason.DISCARDED);
	}
	@Nullable
	public ItemEntity spawnAtLocation(ItemStack stack) {
		if (stack.isEmpty() || level.isClientSide()) {
			return null;
		}
		ItemEntity item = new ItemEntity(level, x, y, z, stack);
		level.addFreshEntity(item);
		return item;
	}
	public void tick() {
		baseTick();
	}
	public void baseTick() {
		tickCount++;
	}
	public enum RemovalReason {
		KILLED,
		DISCARDED,
		CHANGED_DIMENSION
	}
}
