// Stand-in for Minecraft, not its code.
package net.minecraft.world.item;
import net.minecraft.core.Holder;
public class ArmorItem extends Item {
	/**
	 * Discards material and type, which the game keeps for the item's defense and slot.
	 */
	public ArmorItem(Holder<ArmorMaterial> material, Type type, Properties properties) { super(properties); }
	public enum Type {
		HELMET(11), CHESTPLATE(16), LEGGINGS(15), BOOTS(13);
		private final int unitDurability;
		Type(int unitDurability) { this.unitDurability = unitDurability; }
		public int getDurability(int multiplier) { return unitDurability * multiplier; }
	}
}
