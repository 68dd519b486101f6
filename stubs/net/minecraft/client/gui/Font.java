// Stand-in for Minecraft, not its code.
package net.minecraft.client.gui;
public class Font {
}
