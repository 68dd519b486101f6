// Stand-in for Minecraft, not its code.
package net.minecraft.nbt;
import java.util.Map;
public record ComponentsTag(Map<?, ?> components) implements Tag {
	public Tag copy() { return this; }
	public String getAsString() { return components.toString(); }
}
