// Stand-in for Minecraft, not its code.
package net.minecraft.sounds;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
public final class SoundEvents {
	public static final Holder<SoundEvent> ARMOR_EQUIP_GENERIC = Holder.direct(event("item.armor.equip_generic"));
	public static final Holder<SoundEvent> ARMOR_EQUIP_LEATHER = Holder.direct(event("item.armor.equip_leather"));
	public static final SoundEvent FIREWORK_ROCKET_LAUNCH = event("entity.firework_rocket.launch");
	public static final SoundEvent IRON_GOLEM_HURT = event("entity.iron_golem.hurt");
	public static final SoundEvent ITEM_BREAK = event("entity.item.break");
	public static final SoundEvent PISTON_EXTEND = event("block.piston.extend");
	public static final SoundEvent PLAYER_HURT = event("entity.player.hurt");
	private SoundEvents() {}
	private static SoundEvent event(String name) {
		return new SoundEvent(ResourceLocation.withDefaultNamespace(name));
	}
}
