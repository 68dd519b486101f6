// Stand-in for Minecraft, not its code.
package net.minecraft.core;
public interface RegistryAccess extends HolderLookup.Provider {
	RegistryAccess EMPTY = new RegistryAccess() {};
}
