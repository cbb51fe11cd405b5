// Stand-in for DataFixerUpper's DataResult: a value, or an error message.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public final class DataResult<R> {
	private final R result;
	private final Supplier<String> error;

	private DataResult(R result, Supplier<String> error) {
		this.result = result;
		this.error = error;
	}

	public static <R> DataResult<R> success(R result) {
		return new DataResult<>(result, null);
	}

	/**
	 * Never carries a partial result, unlike DataFixerUpper's errors, which may.
	 */
	public static <R> DataResult<R> error(Supplier<String> message) {
		return new DataResult<>(null, message);
	}

	public <U> DataResult<U> map(Function<? super R, ? extends U> function) {
		return flatMap(value -> success(function.apply(value)));
	}

	public <U> DataResult<U> flatMap(Function<? super R, DataResult<U>> function) {
		return error == null ? function.apply(result) : error(error);
	}

	public Optional<R> resultOrPartial(Consumer<String> onError) {
		if (error != null) onError.accept(error.get());
		return Optional.ofNullable(result);
	}
}
