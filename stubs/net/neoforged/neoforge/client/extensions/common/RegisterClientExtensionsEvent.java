// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.client.extensions.common;
import java.util.*;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.Event;
public class RegisterClientExtensionsEvent extends Event {
	public final Map<Item, IClientItemExtensions> items = new LinkedHashMap<>();
	public final Map<MobEffect, IClientMobEffectExtensions> mobEffects = new LinkedHashMap<>();
	/**
	 * A repeated item silently replaces its earlier extension, whereas NeoForge throws on a
	 * duplicate registration.
	 */
	public void registerItem(IClientItemExtensions a, Item... b) { for (Item item : b) items.put(item, a); }
	public void registerMobEffect(IClientMobEffectExtensions a, MobEffect... b) { for (MobEffect effect : b) mobEffects.put(effect, a); }
}
