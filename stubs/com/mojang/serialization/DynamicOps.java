// Stand-in for DataFixerUpper, not its code.
package com.mojang.serialization;
// Codecs here read and write plain Java values (Map, List, String, Number, Boolean); ops turn input into them.
public interface DynamicOps<T> {
	Object toJava(T input);
}
