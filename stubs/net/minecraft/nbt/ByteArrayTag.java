// Stand-in for Minecraft, not its code.
package net.minecraft.nbt;
public record ByteArrayTag(byte[] value) implements Tag {
	public Tag copy() { return new ByteArrayTag(value.clone()); }
	public String getAsString() { return java.util.Arrays.toString(value); }
}
