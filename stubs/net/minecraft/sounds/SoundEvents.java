// Stand-in for Minecraft, not its code.
package net.minecraft.sounds;
import net.minecraft.core.Holder;
public final class SoundEvents {
	/**
	 * These sounds carry no location and are not registered.
	 */
	public static final Holder<SoundEvent> ARMOR_EQUIP_GENERIC = Holder.direct(new SoundEvent()), ARMOR_EQUIP_LEATHER = Holder.direct(new SoundEvent());
	public static final SoundEvent FIREWORK_ROCKET_LAUNCH = new SoundEvent(), IRON_GOLEM_HURT = new SoundEvent(), ITEM_BREAK = new SoundEvent(),
			PISTON_EXTEND = new SoundEvent(), PLAYER_HURT = new SoundEvent();
}
