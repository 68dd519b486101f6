// Stand-in for Minecraft, not its code.
package net.minecraft.network.protocol.game;
public interface ClientGamePacketListener {
}
