// Stand-in for DataFixerUpper, not its code.
package com.mojang.serialization;
public interface DynamicOps<T> {
	Object toJava(T input);
}
