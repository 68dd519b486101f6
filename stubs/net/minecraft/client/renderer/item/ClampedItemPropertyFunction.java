// Stand-in for Minecraft, not its code.
package net.minecraft.client.renderer.item;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
/**
 * Lacks Minecraft's clamping call method.
 */
public interface ClampedItemPropertyFunction {
	float unclampedCall(ItemStack a, ClientLevel b, LivingEntity c, int d);
}
