// Stand-in for Minecraft, not its code.
package net.minecraft.world.inventory;
public enum ClickType { PICKUP, QUICK_MOVE }
