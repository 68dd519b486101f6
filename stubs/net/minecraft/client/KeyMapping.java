// Stand-in for Minecraft, not its code.
package net.minecraft.client;
import net.minecraft.network.chat.Component;
public class KeyMapping {
	private final String name;
	private final int key;
	public KeyMapping(String name, int key, String category) {
		this.name = name;
		this.key = key;
	}
	public String getName() {
		return name;
	}
	public boolean matches(int keyCode, int scanCode) {
		return keyCode == key;
	}
	public Component getTranslatedKeyMessage() {
		return Component.literal(String.valueOf((char) key));
	}
}
