// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.client.extensions.common;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
/**
 * Both methods are abstract here; NeoForge declares them as default methods.
 */
public interface IClientItemExtensions {
	HumanoidModel<?> getHumanoidArmorModel(LivingEntity a, ItemStack b, EquipmentSlot c, HumanoidModel<?> d);
	int getDefaultDyeColor(ItemStack a);
}
