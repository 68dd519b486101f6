// Stand-in for Minecraft, not its code.
package net.minecraft.network.syncher;
public final class EntityDataSerializers {
	public static final EntityDataSerializer<Boolean> BOOLEAN = new EntityDataSerializer<>() {};
}
