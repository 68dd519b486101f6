// Stand-in for Minecraft, not its code.
package net.minecraft.world.item;
import net.minecraft.world.item.component.ItemAttributeModifiers;
public class SwordItem extends Item {
	public SwordItem(Tier tier, Properties properties) { super(properties.durability(tier.getUses())); }
	/**
	 * Returns no modifiers, unlike Minecraft.
	 */
	public static ItemAttributeModifiers createAttributes(Tier tier, int attackDamage, float attackSpeed) { return new ItemAttributeModifiers(); }
}
