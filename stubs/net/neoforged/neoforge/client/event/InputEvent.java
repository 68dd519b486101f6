// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.client.event;
import net.neoforged.bus.api.Event;
public abstract class InputEvent extends Event {
	public static class Key extends InputEvent {
		private final int k, s, a;
		/**
		 * Ignores m; NeoForge's Key exposes modifiers.
		 */
		public Key(int k, int s, int a, int m) {
			this.k = k;
			this.s = s;
			this.a = a;
		}
		public int getKey() { return k; }
		public int getScanCode() { return s; }
		public int getAction() { return a; }
	}
}
