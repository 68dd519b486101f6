// Stand-in for Minecraft, not its code.
package net.minecraft.world.damagesource;
import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
public class DamageSources {
	private static final Map<ResourceKey<DamageType>, Holder<DamageType>> TYPES = new HashMap<>();
	static Holder<DamageType> holder(ResourceKey<DamageType> key) {
		synchronized (TYPES) {
			return TYPES.computeIfAbsent(key, k -> Holder.direct(new DamageType(k.location().getPath(), 0.1f)));
		}
	}
	public DamageSource source(ResourceKey<DamageType> key) {
		return new DamageSource(holder(key));
	}
	public DamageSource generic() {
		return source(DamageTypes.GENERIC);
	}
	public DamageSource magic() {
		return source(DamageTypes.MAGIC);
	}
	public DamageSource fall() {
		return source(DamageTypes.FALL);
	}
	public DamageSource drown() {
		return source(DamageTypes.DROWN);
	}
	public DamageSource starve() {
		return source(DamageTypes.STARVE);
	}
	public DamageSource mobAttack(LivingEntity mob) {
		return new DamageSource(holder(DamageTypes.MOB_ATTACK), mob);
	}
	public DamageSource playerAttack(Player player) {
		return new DamageSource(holder(DamageTypes.PLAYER_ATTACK), player);
	}
	public DamageSource thorns(Entity entity) {
		return new DamageSource(holder(DamageTypes.THORNS), entity);
	}
}
