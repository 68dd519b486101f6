// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.capabilities;
public interface ICapabilityProvider<O, C, T> {
	T getCapability(O object, C context);
}
