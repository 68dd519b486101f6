// Stand-in for Minecraft, not its code.
package net.minecraft.server;
import java.util.List;
import net.minecraft.commands.*;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.Difficulty;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.GameRules;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
// One level, one thread: the host makes the server, places players through the player list and calls tickServer.
public class MinecraftServer {
	private final ServerLevel overworld;
	private final PlayerList playerList = new PlayerList(this);
	private final RecipeManager recipeManager = new RecipeManager();
	private final ReloadableServerRegistries.Holder reloadableRegistries = new ReloadableServerRegistries.Holder();
	private final Commands commands;
	private int tickCount;
	public MinecraftServer() {
		this.overworld = new ServerLevel(this);
		this.commands = new Commands();
	}
	public ServerLevel overworld() {
		return overworld;
	}
	public Iterable<ServerLevel> getAllLevels() {
		return List.of(overworld);
	}
	public PlayerList getPlayerList() {
		return playerList;
	}
	public RecipeManager getRecipeManager() {
		return recipeManager;
	}
	public ReloadableServerRegistries.Holder reloadableRegistries() {
		return reloadableRegistries;
	}
	public RegistryAccess registryAccess() {
		return RegistryAccess.EMPTY;
	}
	public Commands getCommands() {
		return commands;
	}
	public GameRules getGameRules() {
		return overworld.getGameRules();
	}
	public void setDifficulty(Difficulty difficulty, boolean forced) {
		overworld.setDifficulty(difficulty);
	}
	public CommandSourceStack createCommandSourceStack() {
		return new CommandSourceStack(this, overworld, null, 4, "Server");
	}
	public int getTickCount() {
		return tickCount;
	}
	// The server thread is the caller's, so work handed over runs at once.
	public void execute(Runnable task) {
		task.run();
	}
	public void tickServer() {
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre(this));
		tickCount++;
		overworld.tick();
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
	}
}
