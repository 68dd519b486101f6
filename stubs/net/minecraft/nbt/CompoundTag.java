// Stand-in for Minecraft, not its code.
package net.minecraft.nbt;
import java.util.*;
public class CompoundTag implements Tag {
	private final Map<String, Tag> tags = new LinkedHashMap<>();
	public CompoundTag copy() {
		CompoundTag copy = new CompoundTag();
		tags.forEach((key, tag) -> copy.put(key, tag.copy()));
		return copy;
	}
	public String getAsString() { return tags.toString(); }
	public Set<String> getAllKeys() { return tags.keySet(); }
	public boolean contains(String key) { return tags.containsKey(key); }
	public Tag get(String key) { return tags.get(key); }
	public void put(String key, Tag tag) { tags.put(key, tag); }
	/**
	 * Stored as an int; Minecraft uses a byte tag.
	 */
	public void putBoolean(String key, boolean value) { putInt(key, value ? 1 : 0); }
	public void putInt(String key, int value) { put(key, new NumericTag(value)); }
	public void putLong(String key, long value) { put(key, new NumericTag(value)); }
	public void putFloat(String key, float value) { put(key, new NumericTag(value)); }
	public void putString(String key, String value) { put(key, StringTag.valueOf(value)); }
	/**
	 * Stores the UUID as a string; Minecraft writes a four-int array, so the two formats don't
	 * mix.
	 */
	public void putUUID(String key, UUID value) { putString(key, value.toString()); }
	public void putByteArray(String key, byte[] value) { put(key, new ByteArrayTag(value)); }
	private Number number(String key) { return tags.get(key) instanceof NumericTag tag ? tag.value() : 0; }
	public boolean getBoolean(String key) { return number(key).intValue() != 0; }
	public int getInt(String key) { return number(key).intValue(); }
	public long getLong(String key) { return number(key).longValue(); }
	public float getFloat(String key) { return number(key).floatValue(); }
	public String getString(String key) { return tags.get(key) instanceof StringTag tag ? tag.getAsString() : ""; }
	public boolean hasUUID(String key) { return tags.get(key) instanceof StringTag; }
	public UUID getUUID(String key) { return UUID.fromString(getString(key)); }
	public byte[] getByteArray(String key) { return tags.get(key) instanceof ByteArrayTag tag ? tag.value() : new byte[0]; }
	public CompoundTag getCompound(String key) { return tags.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }
	/**
	 * Ignores type; Minecraft returns an empty list when the element type differs.
	 */
	public ListTag getList(String key, int type) { return tags.get(key) instanceof ListTag list ? list : new ListTag(); }
}
