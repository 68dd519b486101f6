// Stand-in for Minecraft, not its code.
package net.minecraft.world.level;
import java.util.*;
import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;
public class GameRules {
	private static final Map<Key<?>, Supplier<?>> DEFAULTS = new HashMap<>();
	public static final Key<BooleanValue> RULE_KEEPINVENTORY = register("keepInventory", Category.PLAYER, BooleanValue.create(false));
	private final Map<Key<?>, Object> rules = new HashMap<>();
	/**
	 * A repeated name makes a new key instead of throwing as Minecraft does.
	 */
	public static synchronized <T extends Value<T>> Key<T> register(String name, Category category, Type<T> type) {
		Key<T> key = new Key<>(name);
		DEFAULTS.put(key, type.constructor);
		return key;
	}
	@SuppressWarnings("unchecked")
	public <T extends Value<T>> T getRule(Key<T> key) { return (T) rules.computeIfAbsent(key, k -> DEFAULTS.get(k).get()); }
	public boolean getBoolean(Key<BooleanValue> key) { return getRule(key).get(); }
	public enum Category { PLAYER }
	public record Key<T extends Value<T>>(String getId) {}
	public record Type<T extends Value<T>>(Supplier<T> constructor) {}
	public abstract static class Value<T extends Value<T>> {}
	public static class BooleanValue extends Value<BooleanValue> {
		private boolean value;
		public static Type<BooleanValue> create(boolean defaultValue) {
			return new Type<>(() -> {
				BooleanValue rule = new BooleanValue();
				rule.value = defaultValue;
				return rule;
			});
		}
		public boolean get() { return value; }
		/**
		 * No change callback runs, unlike Minecraft, which notifies the server.
		 */
		public void set(boolean value, MinecraftServer server) { this.value = value; }
	}
}
