// Stand-in for DataFixerUpper, not its code.
package com.mojang.serialization;
// Codecs here read and write plain Java values (Map, List, String, Number, Boolean); ops convert to and from them.
public interface DynamicOps<T> {
	Object toJava(T input);
	T fromJava(Object value);
}
