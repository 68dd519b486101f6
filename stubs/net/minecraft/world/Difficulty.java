// Stand-in for Minecraft, not its code.
package net.minecraft.world;
public enum Difficulty { PEACEFUL, EASY, NORMAL, HARD }
