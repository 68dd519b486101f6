// Stand-in for Minecraft, not its code.
package net.minecraft.network.chat;
public interface Component {
	String getString();
	/**
	 * Ignores args; the key becomes the text.
	 */
	static MutableComponent translatable(String key, Object... args) { return new MutableComponent(key); }
	static MutableComponent literal(String text) { return new MutableComponent(text); }
	static MutableComponent empty() { return literal(""); }
}
