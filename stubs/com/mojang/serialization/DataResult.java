// Stand-in for DataFixerUpper, not its code.
package com.mojang.serialization;
public record DataResult<R>(R getOrThrow) {
}
