// Stand-in for Minecraft, not its code.
package net.minecraft.world.item.crafting;
public enum CraftingBookCategory { MISC }
