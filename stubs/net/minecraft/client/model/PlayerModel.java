// Stand-in for Minecraft, not its code.
package net.minecraft.client.model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;
public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
	public final ModelPart leftSleeve = part(), rightSleeve = part(), leftPants = part(), rightPants = part(), jacket = part();
	/**
	 * Sleeves, pants and jacket are empty parts, not read from the root.
	 */
	public PlayerModel(ModelPart a, boolean b) { super(a); }
}
