// Stand-in for Minecraft, not its code.
package net.minecraft.server.level;
import io.netty.buffer.Unpooled;
import java.util.OptionalInt;
import java.util.function.Consumer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
public class ServerPlayer extends Player {
	public final MinecraftServer server;
	private int containerCounter;
	public RegistryFriendlyByteBuf lastMenuData;
	public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
		super(level, name);
		this.server = server;
	}
	@Override
	public MinecraftServer getServer() { return server; }
	public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(server, this, 0); }
	@Override
	public OptionalInt openMenu(MenuProvider provider) { return openMenu(provider, null); }
	public OptionalInt openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraDataWriter) {
		if (containerMenu != inventoryMenu) closeContainer();
		containerCounter = containerCounter % 100 + 1;
		AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
		if (menu == null) return OptionalInt.empty();
		// The extra menu data is kept in this buffer rather than sent to the client in an
		// open-screen packet.
		lastMenuData = new RegistryFriendlyByteBuf(Unpooled.buffer(), registryAccess());
		if (extraDataWriter != null) extraDataWriter.accept(lastMenuData);
		containerMenu = menu;
		return OptionalInt.of(containerCounter);
	}
	@Override
	public void closeContainer() {
		containerMenu.removed(this);
		super.closeContainer();
	}
	public void restoreFrom(ServerPlayer old, boolean keepEverything) {
		// Only posts the clone event, while Minecraft also copies state such as the inventory from
		// the old player.
		NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(this, old, !keepEverything));
	}
}
