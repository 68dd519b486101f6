// Stand-in for Minecraft, not its code.
package net.minecraft.client.player;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;
public abstract class AbstractClientPlayer extends Player {
	protected AbstractClientPlayer(ClientLevel a, String b) { super(a, b); }
}
