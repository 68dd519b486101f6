// Stand-in for Minecraft, not its code.
package net.minecraft.world.item.component;
public final class ItemAttributeModifiers {}
