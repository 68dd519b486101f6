// Stand-in for Minecraft, not its code.
package net.minecraft.nbt;
public record NumericTag(Number value) implements Tag {
	public Tag copy() { return this; }
	public String getAsString() { return value.toString(); }
}
