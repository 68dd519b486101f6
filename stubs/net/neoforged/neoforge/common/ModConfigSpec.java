// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.common;
import java.util.function.*;
public class ModConfigSpec {
	public static class Builder {
		public Builder comment(String... comment) {
			return this;
		}
		public Builder push(String name) {
			return this;
		}
		public Builder pop() {
			return this;
		}
		public <T> ConfigValue<T> define(String name, T defaultValue) {
			return new ConfigValue<>(defaultValue);
		}
		public BooleanValue define(String name, boolean defaultValue) {
			return new BooleanValue(defaultValue);
		}
		public IntValue defineInRange(String name, int defaultValue, int min, int max) {
			return new IntValue(defaultValue, min, max);
		}
		public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
			return new DoubleValue(defaultValue, min, max);
		}
		public ModConfigSpec build() {
			return new ModConfigSpec();
		}
	}
	public static class ConfigValue<T> implements Supplier<T> {
		private T value;
		ConfigValue(T defaultValue) {
			this.value = defaultValue;
		}
		@Override
		public T get() {
			return value;
		}
		public void set(T value) {
			this.value = value;
		}
	}
	public static class BooleanValue extends ConfigValue<Boolean> implements BooleanSupplier {
		BooleanValue(boolean defaultValue) {
			super(defaultValue);
		}
		@Override
		public boolean getAsBoolean() {
			return get();
		}
	}
	public static class IntValue extends ConfigValue<Integer> implements IntSupplier {
		private final int min;
		private final int max;
		IntValue(int defaultValue, int min, int max) {
			super(defaultValue);
			this.min = min;
			this.max = max;
		}
		@Override
		public void set(Integer value) {
			super.set(Math.clamp(value, min, max));
		}
		@Override
		public int getAsInt() {
			return get();
		}
	}
	public static class DoubleValue extends ConfigValue<Double> implements DoubleSupplier {
		private final double min;
		private final double max;
		DoubleValue(double defaultValue, double min, double max) {
			super(defaultValue);
			this.min = min;
			this.max = max;
		}
		@Override
		public void set(Double value) {
			super.set(Math.clamp(value, min, max));
		}
		@Override
		public double getAsDouble() {
			return get();
		}
	}
}
