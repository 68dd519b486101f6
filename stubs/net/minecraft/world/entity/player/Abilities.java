// Stand-in for Minecraft, not its code.
package net.minecraft.world.entity.player;
public class Abilities {
	public boolean invulnerable;
	public boolean flying;
	public boolean mayfly;
	public boolean instabuild;
	public boolean mayBuild = true;
}
