// Stand-in for DataFixerUpper, not its code.
package com.mojang.serialization;
import java.util.Optional;
public final class DataResult<R> {
	private final R value;
	private final String error;
	private DataResult(R value, String error) {
		this.value = value;
		this.error = error;
	}
	public static <R> DataResult<R> success(R value) {
		return new DataResult<>(value, null);
	}
	public static <R> DataResult<R> error(String message) {
		return new DataResult<>(null, message);
	}
	public boolean isError() {
		return error != null;
	}
	public Optional<R> result() {
		return Optional.ofNullable(value);
	}
	public R getOrThrow() {
		if (error != null) {
			throw new IllegalStateException(error);
		}
		return value;
	}
}
