// Stand-in for Minecraft, not its code.
package net.minecraft.server;
import net.minecraft.commands.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.crafting.RecipeManager;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
public class MinecraftServer {
	private final ServerLevel overworld = new ServerLevel(this);
	private final PlayerList playerList = new PlayerList(this);
	private final RecipeManager recipeManager = new RecipeManager();
	private final ReloadableServerRegistries.Holder reloadableRegistries = new ReloadableServerRegistries.Holder();
	private final Commands commands = new Commands();
	public ServerLevel overworld() { return overworld; }
	public PlayerList getPlayerList() { return playerList; }
	public RecipeManager getRecipeManager() { return recipeManager; }
	public ReloadableServerRegistries.Holder reloadableRegistries() { return reloadableRegistries; }
	public Commands getCommands() { return commands; }
	public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(this, null, 4); }
	public void execute(Runnable task) { task.run(); }
	/**
	 * Ticks only the one overworld between the Pre and Post events, while Minecraft ticks every
	 * loaded level.
	 */
	public void tickServer() {
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre(this));
		overworld.tick();
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
	}
}
