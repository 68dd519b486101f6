// Stand-in for Minecraft, not its code.
package net.minecraft.client.player;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.*;
import net.minecraft.world.entity.HumanoidArm;
public class LocalPlayer extends AbstractClientPlayer {
	public final ClientPacketListener connection = new ClientPacketListener();
	public LocalPlayer(ClientLevel a, String b) { super(a, b); }
	public boolean isLocalPlayer() { return true; }
	/**
	 * Minecraft also sends the server a close packet here; this stub does not.
	 */
	public void closeContainer() {
		super.closeContainer();
		Minecraft.getInstance().setScreen(null);
	}
	public HumanoidArm getMainArm() { return Minecraft.getInstance().options.mainHand().get(); }
}
