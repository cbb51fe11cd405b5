// Stand-in for NeoForge's ModConfigSpec: named values that hold their default until set; a value outside its range
// is refused.
package net.neoforged.neoforge.common;

import java.util.LinkedHashMap;
import java.util.Map;

public class ModConfigSpec {
	public final Map<String, ConfigValue<?>> values;

	private ModConfigSpec(Map<String, ConfigValue<?>> values) {
		this.values = values;
	}

	public static class Builder {
		private final Map<String, ConfigValue<?>> values = new LinkedHashMap<>();

		/**
		 * Comments are dropped here, unlike NeoForge, which writes them into the config file above
		 * the next value.
		 */
		public Builder comment(String... comment) {
			return this;
		}

		public BooleanValue define(String path, boolean defaultValue) {
			BooleanValue value = new BooleanValue(defaultValue);
			values.put(path, value);
			return value;
		}

		public IntValue defineInRange(String path, int defaultValue, int min, int max) {
			IntValue value = new IntValue(defaultValue, min, max);
			values.put(path, value);
			return value;
		}

		public ModConfigSpec build() {
			return new ModConfigSpec(values);
		}
	}

	public static class ConfigValue<T> {
		private T value;

		ConfigValue(T value) {
			this.value = value;
		}

		public T get() {
			return value;
		}

		public void set(T value) {
			this.value = value;
		}
	}

	public static class BooleanValue extends ConfigValue<Boolean> {
		BooleanValue(boolean value) {
			super(value);
		}
	}

	public static class IntValue extends ConfigValue<Integer> {
		private final int min;
		private final int max;

		IntValue(int value, int min, int max) {
			super(value);
			this.min = min;
			this.max = max;
		}

		@Override
		public void set(Integer value) {
			if (value < min || value > max) {
				throw new IllegalArgumentException(value + " is outside " + min + ".." + max);
			}
			super.set(value);
		}
	}
}
