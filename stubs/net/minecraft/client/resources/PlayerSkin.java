// Stand-in for Minecraft, not its code.
package net.minecraft.client.resources;
public final class PlayerSkin {
	public enum Model { SLIM, WIDE }
}
