// Stand-in for Minecraft, not its code.
package net.minecraft.nbt;
public interface Tag {
	int TAG_STRING = 8, TAG_COMPOUND = 10;
	Tag copy();
	String getAsString();
}
