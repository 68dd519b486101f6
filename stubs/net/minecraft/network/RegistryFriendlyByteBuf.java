// Stand-in for Minecraft, not its code.
package net.minecraft.network;
import io.netty.buffer.ByteBuf;
import net.minecraft.core.RegistryAccess;
public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
	public RegistryFriendlyByteBuf(ByteBuf source, RegistryAccess registryAccess) {
		super(source);
	}
}
