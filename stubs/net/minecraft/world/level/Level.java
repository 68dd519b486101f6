// Stand-in for Minecraft, not its code.
package net.minecraft.world.level;
import java.util.*;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.capabilities.BlockCapability;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;
// Block states, block entities and entities kept in maps; air is the absence of a state.
public abstract class Level implements LevelAccessor {
	public static final int UPDATE_KNOWN_SHAPE = 16;
	public final boolean isClientSide;
	public final RandomSource random = RandomSource.create();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
	private final Map<Integer, Entity> entities = new LinkedHashMap<>();
	private final DamageSources damageSources = new DamageSources();
	private final GameRules gameRules = new GameRules();
	protected Difficulty difficulty = Difficulty.NORMAL;
	protected long gameTime;
	protected long dayTime;
	protected Level(boolean isClientSide) {
		this.isClientSide = isClientSide;
	}
	@Override
	public boolean isClientSide() {
		return isClientSide;
	}
	@Override
	public RandomSource getRandom() {
		return random;
	}
	@Override
	public Difficulty getDifficulty() {
		return difficulty;
	}
	public GameRules getGameRules() {
		return gameRules;
	}
	public DamageSources damageSources() {
		return damageSources;
	}
	public RegistryAccess registryAccess() {
		return RegistryAccess.EMPTY;
	}
	@Nullable
	public MinecraftServer getServer() {
		return null;
	}
	// Client and server share the one recipe manager of the running server.
	public RecipeManager getRecipeManager() {
		return ServerLifecycleHooks.getCurrentServer().getRecipeManager();
	}
	public long getGameTime() {
		return gameTime;
	}
	public long getDayTime() {
		return dayTime;
	}
	public void setDayTime(long dayTime) {
		this.dayTime = dayTime;
	}
	public boolean isDay() {
		return dayTime % 24000 < 12000;
	}
	public int getMaxBuildHeight() {
		return 320;
	}
	// Open to the sky when no block stands above the position.
	public boolean canSeeSky(BlockPos pos) {
		for (BlockPos above : blocks.keySet()) {
			if (above.getX() == pos.getX() && above.getZ() == pos.getZ() && above.getY() > pos.getY()) {
				return false;
			}
		}
		return true;
	}
	@Override
	public BlockState getBlockState(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
	}
	public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
		return setBlock(pos, state, 3);
	}
	// The old block is told it is removed and the new one placed; a block entity is made for an entity block,
	// and the six neighbours may change their shape (a two-high block losing its other half becomes air).
	@Override
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		pos = pos.immutable();
		BlockState old = getBlockState(pos);
		if (old == state) {
			return false;
		}
		if (state.isAir()) {
			blocks.remove(pos);
		} else {
			blocks.put(pos, state);
		}
		if (!isClientSide) {
			old.onRemove(this, pos, state, false);
			state.onPlace(this, pos, old, false);
		} else if (old.hasBlockEntity() && !old.is(state.getBlock())) {
			removeBlockEntity(pos);
		}
		if (state.hasBlockEntity()) {
			BlockEntity blockEntity = blockEntities.get(pos);
			if (blockEntity == null) {
				blockEntity = ((EntityBlock) state.getBlock()).newBlockEntity(pos, state);
				if (blockEntity != null) {
					setBlockEntity(blockEntity);
				}
			} else {
				blockEntity.setBlockState(state);
			}
		}
		if ((flags & UPDATE_KNOWN_SHAPE) == 0) {
			for (Direction direction : Direction.values()) {
				BlockPos neighborPos = pos.relative(direction);
				BlockState neighbor = getBlockState(neighborPos);
				if (!neighbor.isAir()) {
					BlockState updated = neighbor.updateShape(direction.getOpposite(), state, this, neighborPos, pos);
					if (updated != neighbor) {
						setBlock(neighborPos, updated, flags);
					}
				}
			}
		}
		return true;
	}
	@Override
	public boolean removeBlock(BlockPos pos, boolean movedByPiston) {
		return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
	}
	public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
	}
	@Override
	@Nullable
	public BlockEntity getBlockEntity(BlockPos pos) {
		return blockEntities.get(pos);
	}
	@Nullable
	public <T, C> T getCapability(BlockCapability<T, C> capability, BlockPos pos, C context) {
		return capability.getCapability(this, pos, getBlockState(pos), getBlockEntity(pos), context);
	}
	public void setBlockEntity(BlockEntity blockEntity) {
		BlockEntity old = blockEntities.put(blockEntity.getBlockPos(), blockEntity);
		if (old != null && old != blockEntity) {
			old.setRemoved();
		}
		blockEntity.setLevel(this);
		blockEntity.clearRemoved();
		blockEntity.onLoad();
	}
	public void removeBlockEntity(BlockPos pos) {
		BlockEntity removed = blockEntities.remove(pos);
		if (removed != null) {
			removed.setRemoved();
		}
	}
	// Runs each block entity's ticker, asked of its block every tick as the state may have changed.
	@SuppressWarnings("unchecked")
	public void tickBlockEntities() {
		for (BlockEntity blockEntity : new ArrayList<>(blockEntities.values())) {
			BlockState state = getBlockState(blockEntity.getBlockPos());
			if (!blockEntity.isRemoved() && state.getBlock() instanceof EntityBlock block) {
				BlockEntityTicker<BlockEntity> ticker = block.getTicker(this, state, (BlockEntityType<BlockEntity>) blockEntity.getType());
				if (ticker != null) {
					ticker.tick(this, blockEntity.getBlockPos(), state, blockEntity);
				}
			}
		}
	}
	public boolean addFreshEntity(Entity entity) {
		if (NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this, false)).isCanceled()) return false;
		entity.setLevel(this);
		entities.put(entity.getId(), entity);
		return true;
	}
	public void removeEntity(Entity entity) {
		entities.remove(entity.getId());
	}
	@Nullable
	public Entity getEntity(int id) {
		return entities.get(id);
	}
	@Nullable
	public Player getPlayerByUUID(UUID id) {
		for (Player player : players()) {
			if (player.getUUID().equals(id)) {
				return player;
			}
		}
		return null;
	}
	public List<Entity> getAllEntities() {
		return new ArrayList<>(entities.values());
	}
	public List<Entity> getEntities(@Nullable Entity except, AABB box, Predicate<? super Entity> filter) {
		return getEntitiesOfClass(Entity.class, box, entity -> entity != except && filter.test(entity));
	}
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
		return getEntitiesOfClass(type, box, entity -> true);
	}
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		for (Entity entity : entities.values()) {
			if (type.isInstance(entity) && entity.getBoundingBox().intersects(box) && filter.test(type.cast(entity))) {
				found.add(type.cast(entity));
			}
		}
		return found;
	}
	public List<? extends Player> players() {
		return entities.values().stream().filter(Player.class::isInstance).map(Player.class::cast).toList();
	}
	public void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
	}
	public void playSound(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source,
			float volume, float pitch) {
	}
	public void playLocalSound(BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
	}
	public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
	}
}
