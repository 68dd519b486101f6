// Stand-in for Minecraft, not its code.
package net.minecraft.client.gui.components;
import net.minecraft.network.chat.Component;
public final class Tooltip {
	public static Tooltip create(Component a) { return new Tooltip(); }
}
