// Stand-in for Minecraft, not its code.
package net.minecraft.nbt;
import java.util.Map;
// Not in the game: a saved stack's data components, kept as they are since values never leave the process.
public record ComponentsTag(Map<?, ?> components) implements Tag {
	public Tag copy() { return this; }
	public String getAsString() { return components.toString(); }
}
