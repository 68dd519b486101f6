// Stand-in for Minecraft, not its code.
package net.minecraft.client;
import net.minecraft.network.chat.Component;
public class KeyMapping {
	private final int key;
	public KeyMapping(String name, int key, String category) { this.key = key; }
	/**
	 * Ignores the scan code, which Minecraft checks when the key code is unknown.
	 */
	public boolean matches(int a, int b) { return a == key; }
	public Component getTranslatedKeyMessage() { return Component.literal(String.valueOf((char) key)); }
}
