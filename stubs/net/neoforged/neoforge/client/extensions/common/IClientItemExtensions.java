// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.client.extensions.common;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
public interface IClientItemExtensions {
	default HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
		return original;
	}
	default int getDefaultDyeColor(ItemStack stack) {
		return 0;
	}
}
