// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.client.event;
import net.neoforged.bus.api.Event;
public abstract class InputEvent extends Event {
	public static class Key extends InputEvent {
		private final int key, scanCode, action;
		public Key(int key, int scanCode, int action, int modifiers) {
			this.key = key;
			this.scanCode = scanCode;
			this.action = action;
		}
		public int getKey() { return key; }
		public int getScanCode() { return scanCode; }
		public int getAction() { return action; }
	}
}
