// Stand-in for Minecraft, not its code.
package net.minecraft.client.player;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.*;
import net.minecraft.world.entity.HumanoidArm;
public class LocalPlayer extends AbstractClientPlayer {
	public final ClientPacketListener connection = new ClientPacketListener();
	public LocalPlayer(ClientLevel level, String name) {
		super(level, name);
	}
	@Override
	public void closeContainer() {
		super.closeContainer();
		Minecraft.getInstance().setScreen(null);
	}
	// The main-hand option reaches the player through the server in the game; here it is read directly.
	@Override
	public HumanoidArm getMainArm() {
		return Minecraft.getInstance().options.mainHand().get();
	}
}
