// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.client.extensions.common;
import java.util.*;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.Event;
public class RegisterClientExtensionsEvent extends Event {
	public final Map<Item, IClientItemExtensions> items = new LinkedHashMap<>();
	public final Map<MobEffect, IClientMobEffectExtensions> mobEffects = new LinkedHashMap<>();
	public void registerItem(IClientItemExtensions extensions, Item... items) {
		for (Item item : items) {
			this.items.put(item, extensions);
		}
	}
	public void registerMobEffect(IClientMobEffectExtensions extensions, MobEffect... mobEffects) {
		for (MobEffect mobEffect : mobEffects) {
			this.mobEffects.put(mobEffect, extensions);
		}
	}
}
