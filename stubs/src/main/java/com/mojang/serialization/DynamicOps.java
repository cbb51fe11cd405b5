// Stand-in for DataFixerUpper's DynamicOps: reads fields, numbers and strings out of one data format.
package com.mojang.serialization;

public interface DynamicOps<T> {
	DataResult<T> get(T input, String key);

	DataResult<Number> getNumberValue(T input);

	DataResult<String> getStringValue(T input);
}
