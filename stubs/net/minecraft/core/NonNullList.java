// Stand-in for Minecraft, not its code.
package net.minecraft.core;
import java.util.*;
/**
 * Accepts nulls; Minecraft's list rejects them.
 */
public class NonNullList<E> extends ArrayList<E> {
	public static <E> NonNullList<E> create() { return new NonNullList<>(); }
	public static <E> NonNullList<E> withSize(int size, E value) {
		NonNullList<E> list = new NonNullList<>();
		list.addAll(Collections.nCopies(size, value));
		return list;
	}
}
