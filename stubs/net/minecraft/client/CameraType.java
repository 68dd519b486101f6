// Stand-in for Minecraft, not its code.
package net.minecraft.client;
public enum CameraType {
	FIRST_PERSON,
	THIRD_PERSON_BACK,
	THIRD_PERSON_FRONT
}
