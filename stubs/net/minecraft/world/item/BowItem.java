// Stand-in for Minecraft, not its code.
package net.minecraft.world.item;
public class BowItem extends Item {
	public BowItem(Properties properties) {
		super(properties);
	}
}
