// Stand-in for Minecraft, not its code.
package net.minecraft.server.level;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
public class ServerLevel extends Level implements ServerLevelAccessor {
	private final MinecraftServer server;
	public ServerLevel(MinecraftServer server) {
		super(false);
		this.server = server;
	}
	@Override
	public MinecraftServer getServer() { return server; }
	@Override
	public ServerLevel getLevel() { return this; }
	@Override
	public RecipeManager getRecipeManager() { return server.getRecipeManager(); }
	public void setDifficulty(Difficulty difficulty) { this.difficulty = difficulty; }
	@Override
	public List<ServerPlayer> players() { return getAllEntities().stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList(); }
	/**
	 * Minecraft sends changes to clients as packets; this stub instead loads the block entity's
	 * update tag into the client level's block entity there.
	 */
	@Override
	public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
		Level client = Minecraft.getInstance().level;
		BlockEntity blockEntity = getBlockEntity(pos);
		if (client != null && blockEntity != null && client.getBlockEntity(pos) != null) {
			client.getBlockEntity(pos).loadWithComponents(blockEntity.getUpdateTag(registryAccess()), registryAccess());
		}
	}
	public void tick() {
		gameTime++;
		dayTime++;
		tickBlockEntities();
		for (Entity entity : getAllEntities()) if (!entity.isRemoved()) entity.tick();
	}
}
