// Stand-in for Minecraft, not its code.
package net.minecraft.client.model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.monster.Zombie;
public class ZombieModel<T extends Zombie> extends HumanoidModel<T> {
	public ZombieModel(ModelPart a) { super(a); }
}
