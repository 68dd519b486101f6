// Stand-in for Minecraft, not its code.
package net.minecraft.world.item;
import java.util.List;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.component.ItemAttributeModifiers;
public class SwordItem extends TieredItem {
	public SwordItem(Tier tier, Properties properties) {
		super(tier, properties);
	}
	public static ItemAttributeModifiers createAttributes(Tier tier, int attackDamage, float attackSpeed) {
		return new ItemAttributeModifiers(List.of(
				new ItemAttributeModifiers.Entry(Attributes.ATTACK_DAMAGE, new AttributeModifier(BASE_ATTACK_DAMAGE_ID,
						attackDamage + tier.getAttackDamageBonus(), AttributeModifier.Operation.ADD_VALUE)),
				new ItemAttributeModifiers.Entry(Attributes.ATTACK_SPEED, new AttributeModifier(BASE_ATTACK_SPEED_ID,
						attackSpeed, AttributeModifier.Operation.ADD_VALUE))));
	}
}
