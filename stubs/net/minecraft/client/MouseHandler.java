// Stand-in for Minecraft, not its code.
package net.minecraft.client;
public class MouseHandler {
	public boolean isLeftPressed() { return false; }
}
