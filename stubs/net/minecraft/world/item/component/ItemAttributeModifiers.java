// Stand-in for Minecraft, not its code.
package net.minecraft.world.item.component;
// Nothing reads an item's attribute modifiers here.
public final class ItemAttributeModifiers {}
