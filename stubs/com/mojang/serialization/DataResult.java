// Stand-in for DataFixerUpper, not its code.
package com.mojang.serialization;
// Decoding failures throw at once, so a result always holds its value.
public record DataResult<R>(R getOrThrow) {
}
