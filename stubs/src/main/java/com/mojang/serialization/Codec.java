// Stand-in for DataFixerUpper's Codec: decodes a value from any data format its ops can read.
package com.mojang.serialization;

public interface Codec<A> {
	<T> DataResult<A> parse(DynamicOps<T> ops, T input);
}
