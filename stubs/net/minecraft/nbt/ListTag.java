// Stand-in for Minecraft, not its code.
package net.minecraft.nbt;
import java.util.ArrayList;
public class ListTag extends ArrayList<Tag> implements Tag {
	public ListTag copy() {
		ListTag copy = new ListTag();
		forEach(tag -> copy.add(tag.copy()));
		return copy;
	}
	public String getAsString() { return toString(); }
	/**
	 * Minecraft returns empty for non-strings or bad indices.
	 */
	public String getString(int index) { return get(index).getAsString(); }
	public CompoundTag getCompound(int index) { return get(index) instanceof CompoundTag tag ? tag : new CompoundTag(); }
}
