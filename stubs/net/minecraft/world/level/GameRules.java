// Stand-in for Minecraft, not its code.
package net.minecraft.world.level;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;
import javax.annotation.Nullable;
import net.minecraft.server.MinecraftServer;
// Rules registered once per run; each GameRules holds its own values, made from the rule's default on first use.
public class GameRules {
	private static final Map<Key<?>, Type<?>> GAME_RULE_TYPES = new ConcurrentHashMap<>();
	public static final Key<BooleanValue> RULE_KEEPINVENTORY = register("keepInventory", Category.PLAYER, BooleanValue.create(false));
	private final Map<Key<?>, Value<?>> rules = new HashMap<>();
	public static <T extends Value<T>> Key<T> register(String name, Category category, Type<T> type) {
		Key<T> key = new Key<>(name, category);
		GAME_RULE_TYPES.put(key, type);
		return key;
	}
	@SuppressWarnings("unchecked")
	public <T extends Value<T>> T getRule(Key<T> key) {
		return (T) rules.computeIfAbsent(key, k -> GAME_RULE_TYPES.get(k).constructor.get());
	}
	public boolean getBoolean(Key<BooleanValue> key) {
		return getRule(key).get();
	}
	public enum Category {
		PLAYER,
		MOBS,
		MISC
	}
	public record Key<T extends Value<T>>(String getId, Category getCategory) {
	}
	public static final class Type<T extends Value<T>> {
		private final Supplier<T> constructor;
		private Type(Supplier<T> constructor) {
			this.constructor = constructor;
		}
	}
	public abstract static class Value<T extends Value<T>> {
	}
	public static class BooleanValue extends Value<BooleanValue> {
		private boolean value;
		private BooleanValue(boolean value) {
			this.value = value;
		}
		public static Type<BooleanValue> create(boolean defaultValue) {
			return new Type<>(() -> new BooleanValue(defaultValue));
		}
		public boolean get() {
			return value;
		}
		public void set(boolean value, @Nullable MinecraftServer server) {
			this.value = value;
		}
	}
}
