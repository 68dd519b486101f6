// Stand-in for Minecraft, not its code.
package net.minecraft.world.entity.monster;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.Level;
public class Zombie extends Monster {
	public Zombie(EntityType<? extends Zombie> type, Level level) { super(type, level); }
	public static AttributeSupplier.Builder createAttributes() {
		// Only speed and damage here; the game also adds armor, follow range and the living base
		// attributes.
		return AttributeSupplier.builder().add(Attributes.MOVEMENT_SPEED, 0.23).add(Attributes.ATTACK_DAMAGE, 3);
	}
}
