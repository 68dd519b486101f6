// Stand-in for Minecraft, not its code.
package net.minecraft.commands;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
public class CommandSourceStack {
	private final MinecraftServer server;
	private final int permissionLevel;
	public CommandSourceStack(MinecraftServer server, Entity entity, int permissionLevel) {
		this.server = server;
		this.permissionLevel = permissionLevel;
	}
	public MinecraftServer getServer() { return server; }
	public boolean hasPermission(int level) { return permissionLevel >= level; }
	/**
	 * Sends nothing; Minecraft messages the source and may notify operators.
	 */
	public void sendSuccess(Supplier<Component> message, boolean allowLogging) {}
}
