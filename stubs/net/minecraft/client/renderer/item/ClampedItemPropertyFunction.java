// Stand-in for Minecraft, not its code.
package net.minecraft.client.renderer.item;
import javax.annotation.Nullable;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
@FunctionalInterface
public interface ClampedItemPropertyFunction {
	float unclampedCall(ItemStack stack, @Nullable ClientLevel level, @Nullable LivingEntity entity, int seed);
}
