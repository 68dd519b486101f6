// Stand-in for Minecraft, not its code.
package net.minecraft.commands;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Supplier;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.Entity;
public class CommandSourceStack {
	private final MinecraftServer server;
	private final ServerLevel level;
	@Nullable
	private final Entity entity;
	private final int permissionLevel;
	private final String textName;
	public CommandSourceStack(MinecraftServer server, ServerLevel level, @Nullable Entity entity, int permissionLevel, String textName) {
		this.server = server;
		this.level = level;
		this.entity = entity;
		this.permissionLevel = permissionLevel;
		this.textName = textName;
	}
	public MinecraftServer getServer() {
		return server;
	}
	public ServerLevel getLevel() {
		return level;
	}
	@Nullable
	public Entity getEntity() {
		return entity;
	}
	@Nullable
	public ServerPlayer getPlayer() {
		return entity instanceof ServerPlayer player ? player : null;
	}
	public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
		if (entity instanceof ServerPlayer player) {
			return player;
		}
		throw new CommandSyntaxException("A player is required to run this command here");
	}
	public String getTextName() {
		return textName;
	}
	public boolean hasPermission(int level) {
		return permissionLevel >= level;
	}
	public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
		if (entity != null) {
			entity.sendSystemMessage(message.get());
		}
	}
	public void sendFailure(Component message) {
		if (entity != null) {
			entity.sendSystemMessage(message);
		}
	}
}
