// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.common;
import java.util.function.*;
public class ModConfigSpec {
	public static class Builder {
		/**
		 * Comment, push and pop do nothing here, so names carry no path.
		 */
		public Builder comment(String... comment) { return this; }
		public Builder push(String name) { return this; }
		public Builder pop() { return this; }
		public BooleanValue define(String name, boolean value) { return new BooleanValue(value); }
		/**
		 * Ignores min and max; NeoForge checks values against the range.
		 */
		public IntValue defineInRange(String name, int value, int min, int max) { return new IntValue(value); }
		public DoubleValue defineInRange(String name, double value, double min, double max) { return new DoubleValue(value); }
		public ModConfigSpec build() { return new ModConfigSpec(); }
	}
	public static class ConfigValue<T> implements Supplier<T> {
		private T value;
		ConfigValue(T value) { this.value = value; }
		@Override
		public T get() { return value; }
		public void set(T value) { this.value = value; }
	}
	public static class BooleanValue extends ConfigValue<Boolean> implements BooleanSupplier {
		BooleanValue(boolean value) { super(value); }
		@Override
		public boolean getAsBoolean() { return get(); }
	}
	public static class IntValue extends ConfigValue<Integer> implements IntSupplier {
		IntValue(int value) { super(value); }
		@Override
		public int getAsInt() { return get(); }
	}
	public static class DoubleValue extends ConfigValue<Double> {
		DoubleValue(double value) { super(value); }
	}
}
