// Stand-in for Minecraft, not its code.
package net.minecraft.server.level;
import java.util.List;
import net.minecraft.core.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.*;
public class ServerLevel extends Level implements ServerLevelAccessor {
	private final MinecraftServer server;
	public ServerLevel(MinecraftServer server) {
		super(false);
		this.server = server;
	}
	@Override
	public MinecraftServer getServer() {
		return server;
	}
	@Override
	public ServerLevel getLevel() {
		return this;
	}
	@Override
	public RegistryAccess registryAccess() {
		return server.registryAccess();
	}
	@Override
	public RecipeManager getRecipeManager() {
		return server.getRecipeManager();
	}
	public void setDifficulty(Difficulty difficulty) {
		this.difficulty = difficulty;
	}
	public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) {
		return new DifficultyInstance(getDifficulty());
	}
	@Override
	public List<ServerPlayer> players() {
		return getAllEntities().stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();
	}
	// Time moves on, block entities tick, then every entity (players too) ticks.
	public void tick() {
		gameTime++;
		dayTime++;
		tickBlockEntities();
		for (Entity entity : getAllEntities()) {
			if (!entity.isRemoved()) {
				entity.tick();
			}
		}
	}
}
