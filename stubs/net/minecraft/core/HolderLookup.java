// Stand-in for Minecraft, not its code.
package net.minecraft.core;
public interface HolderLookup {
	interface Provider {}
}
