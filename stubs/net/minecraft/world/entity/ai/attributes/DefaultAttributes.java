// Stand-in for Minecraft, not its code.
package net.minecraft.world.entity.ai.attributes;
import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
public final class DefaultAttributes {
	public static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> SUPPLIERS = new HashMap<>(Map.of(
			EntityType.PLAYER, Player.createAttributes().build(), EntityType.ZOMBIE, Zombie.createAttributes().build()));
	public static AttributeSupplier getSupplier(EntityType<? extends LivingEntity> type) {
		// Unknown types get an empty supplier here; Minecraft returns null.
		return SUPPLIERS.getOrDefault(type, AttributeSupplier.builder().build());
	}
}
