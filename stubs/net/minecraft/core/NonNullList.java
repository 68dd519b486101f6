// Stand-in for Minecraft, not its code.
package net.minecraft.core;
import java.util.*;
public class NonNullList<E> extends AbstractList<E> {
	private final List<E> list;
	private NonNullList(List<E> list) {
		this.list = list;
	}
	public static <E> NonNullList<E> create() {
		return new NonNullList<>(new ArrayList<>());
	}
	@SuppressWarnings("unchecked")
	public static <E> NonNullList<E> withSize(int size, E defaultValue) {
		Object[] values = new Object[size];
		Arrays.fill(values, Objects.requireNonNull(defaultValue));
		return new NonNullList<>(Arrays.asList((E[]) values));
	}
	@Override
	public E get(int index) {
		return list.get(index);
	}
	@Override
	public E set(int index, E value) {
		return list.set(index, Objects.requireNonNull(value));
	}
	@Override
	public void add(int index, E value) {
		list.add(index, Objects.requireNonNull(value));
	}
	@Override
	public E remove(int index) {
		return list.remove(index);
	}
	@Override
	public int size() {
		return list.size();
	}
}
