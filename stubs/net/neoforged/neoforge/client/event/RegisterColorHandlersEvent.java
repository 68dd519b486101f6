// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.client.event;
import java.util.*;
import net.minecraft.client.color.item.ItemColor;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.Event;
public abstract class RegisterColorHandlersEvent extends Event {
	public static class Item extends RegisterColorHandlersEvent {
		public final Map<net.minecraft.world.item.Item, ItemColor> colors = new LinkedHashMap<>();
		public void register(ItemColor a, ItemLike... b) { for (ItemLike item : b) colors.put(item.asItem(), a); }
	}
}
