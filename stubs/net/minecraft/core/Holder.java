// Stand-in for Minecraft, not its code.
package net.minecraft.core;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
public interface Holder<T> {
	T value();
	default String getRegisteredName() { return "[unregistered]"; }
	default boolean is(TagKey<T> tag) { return false; }
	static <T> Holder<T> direct(T value) { return () -> value; }
	record Reference<T>(Registry<T> registry, ResourceKey<T> key, T value) implements Holder<T> {
		public String getRegisteredName() { return key.location().toString(); }
		public boolean is(TagKey<T> tag) { return registry.getTagOrEmpty(tag).contains(this); }
	}
}
