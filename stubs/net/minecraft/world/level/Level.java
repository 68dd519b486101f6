// Stand-in for Minecraft, not its code.
package net.minecraft.world.level;
import java.util.*;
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
public abstract class Level implements LevelAccessor {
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
	protected Level(boolean isClientSide) { this.isClientSide = isClientSide; }
	public boolean isClientSide() { return isClientSide; }
	public RandomSource getRandom() { return random; }
	public Difficulty getDifficulty() { return difficulty; }
	public GameRules getGameRules() { return gameRules; }
	public DamageSources damageSources() { return damageSources; }
	/**
	 * Always empty here, so registry lookups through a level find nothing, unlike Minecraft.
	 */
	public RegistryAccess registryAccess() { return RegistryAccess.EMPTY; }
	public MinecraftServer getServer() { return null; }
	public RecipeManager getRecipeManager() { return ServerLifecycleHooks.getCurrentServer().getRecipeManager(); }
	public long getGameTime() { return gameTime; }
	/**
	 * Day is the first half of each 24000-tick cycle here, so time 30000 gives 6000 and counts as
	 * day; Minecraft checks sky darkness instead.
	 */
	public boolean isDay() { return dayTime % 24000 < 12000; }
	/**
	 * Fixed at 320; Minecraft takes it from the dimension.
	 */
	public int getMaxBuildHeight() { return 320; }
	/**
	 * Any stored block above the position blocks the sky, even glass, while Minecraft goes by sky
	 * light.
	 */
	public boolean canSeeSky(BlockPos pos) {
		return blocks.keySet().stream().noneMatch(p -> p.getX() == pos.getX() && p.getZ() == pos.getZ() && p.getY() > pos.getY());
	}
	@Override
	public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
	public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, 3); }
	/**
	 * Flags are ignored, so neighbours are always updated, unlike Minecraft, which can skip that.
	 */
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		BlockState old = getBlockState(pos);
		if (old == state) return false;
		if (state.isAir()) blocks.remove(pos);
		else blocks.put(pos, state);
		if (!isClientSide) {
			old.onRemove(this, pos, state, false);
			state.onPlace(this, pos, old, false);
		} else if (old.hasBlockEntity() && !old.is(state.getBlock())) {
			removeBlockEntity(pos);
		}
		if (state.hasBlockEntity()) {
			BlockEntity blockEntity = blockEntities.get(pos);
			if (blockEntity != null) blockEntity.setBlockState(state);
			else if ((blockEntity = ((EntityBlock) state.getBlock()).newBlockEntity(pos, state)) != null) setBlockEntity(blockEntity);
		}
		for (Direction direction : Direction.values()) {
			BlockPos neighborPos = pos.relative(direction);
			BlockState neighbor = getBlockState(neighborPos);
			BlockState updated = neighbor.isAir() ? neighbor : neighbor.updateShape(direction.getOpposite(), state, this, neighborPos, pos);
			if (updated != neighbor) setBlock(neighborPos, updated, flags);
		}
		return true;
	}
	/**
	 * Sends nothing to clients here.
	 */
	public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}
	@Override
	public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
	public <T, C> T getCapability(BlockCapability<T, C> capability, BlockPos pos, C context) {
		return capability.getCapability(this, pos, getBlockState(pos), getBlockEntity(pos), context);
	}
	public void setBlockEntity(BlockEntity blockEntity) {
		BlockEntity old = blockEntities.put(blockEntity.getBlockPos(), blockEntity);
		if (old != null && old != blockEntity) old.setRemoved();
		blockEntity.setLevel(this);
		blockEntity.clearRemoved();
		blockEntity.onLoad();
	}
	public void removeBlockEntity(BlockPos pos) {
		BlockEntity removed = blockEntities.remove(pos);
		if (removed != null) removed.setRemoved();
	}
	@SuppressWarnings("unchecked")
	public void tickBlockEntities() {
		for (BlockEntity blockEntity : List.copyOf(blockEntities.values())) {
			BlockState state = getBlockState(blockEntity.getBlockPos());
			if (!blockEntity.isRemoved() && state.getBlock() instanceof EntityBlock block) {
				BlockEntityTicker<BlockEntity> ticker = block.getTicker(this, state, (BlockEntityType<BlockEntity>) blockEntity.getType());
				if (ticker != null) ticker.tick(this, blockEntity.getBlockPos(), state, blockEntity);
			}
		}
	}
	public boolean addFreshEntity(Entity entity) {
		if (NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this, false)).isCanceled()) return false;
		entity.setLevel(this);
		entities.put(entity.getId(), entity);
		return true;
	}
	public void removeEntity(Entity entity) { entities.remove(entity.getId()); }
	public Entity getEntity(int id) { return entities.get(id); }
	public Player getPlayerByUUID(UUID id) { return players().stream().filter(p -> p.getUUID().equals(id)).findFirst().orElse(null); }
	public List<Entity> getAllEntities() { return List.copyOf(entities.values()); }
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
		return entities.values().stream().filter(e -> type.isInstance(e) && e.getBoundingBox().intersects(box)).map(type::cast).toList();
	}
	public List<? extends Player> players() { return entities.values().stream().filter(Player.class::isInstance).map(Player.class::cast).toList(); }
	/**
	 * Plays nothing and shows no particles here.
	 */
	public void playLocalSound(BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {}
	public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {}
}
