// Stand-in for Minecraft, not its code.
package net.minecraft.client.multiplayer;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.server.ServerLifecycleHooks;
// The game syncs registries and difficulty from the server; here the running server's are read.
public class ClientLevel extends Level {
	public ClientLevel() {
		super(true);
	}
	@Override
	public RegistryAccess registryAccess() {
		MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
		return server == null ? super.registryAccess() : server.registryAccess();
	}
	@Override
	public Difficulty getDifficulty() {
		MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
		return server == null ? super.getDifficulty() : server.overworld().getDifficulty();
	}
	public void tick() {
		gameTime++;
		tickBlockEntities();
		for (Entity entity : getAllEntities()) {
			if (!entity.isRemoved()) {
				entity.tick();
			}
		}
	}
}
