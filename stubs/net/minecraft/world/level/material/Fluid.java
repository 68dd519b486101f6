// Stand-in for Minecraft, not its code.
package net.minecraft.world.level.material;
public class Fluid {
}
