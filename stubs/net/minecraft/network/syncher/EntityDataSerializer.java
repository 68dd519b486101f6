// Stand-in for Minecraft, not its code.
package net.minecraft.network.syncher;
public interface EntityDataSerializer<T> {
}
