// Stand-in for Minecraft, not its code.
package net.minecraft.client;
public enum CameraType { FIRST_PERSON }
