// Stand-in for Minecraft, not its code.
package net.minecraft.client;
import net.minecraft.world.entity.HumanoidArm;
public class Options {
	public boolean hideGui;
	private final OptionInstance<HumanoidArm> mainHand = new OptionInstance<>(HumanoidArm.RIGHT);
	private final OptionInstance<Boolean> operatorItemsTab = new OptionInstance<>(false);
	public OptionInstance<HumanoidArm> mainHand() { return mainHand; }
	public OptionInstance<Boolean> operatorItemsTab() { return operatorItemsTab; }
	/**
	 * Always first person here; Minecraft returns the current camera setting.
	 */
	public CameraType getCameraType() { return CameraType.FIRST_PERSON; }
	public void broadcastOptions() {}
}
