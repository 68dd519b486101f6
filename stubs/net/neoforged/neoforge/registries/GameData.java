// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.registries;
import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
public final class GameData {
	private GameData() {}
	public static void postRegisterEvents(IEventBus modBus) {
		NeoForgeRegistries.ATTACHMENT_TYPES.getClass();
		List<ResourceLocation> order = new ArrayList<>();
		for (var key : List.of(Registries.DATA_COMPONENT_TYPE, Registries.MOB_EFFECT, Registries.ATTRIBUTE,
				Registries.ARMOR_MATERIAL, Registries.BLOCK, Registries.FLUID, Registries.ENTITY_TYPE, Registries.ITEM)) {
			order.add(key.location());
		}
		for (ResourceLocation id : BuiltInRegistries.REGISTRY.keySet()) {
			if (!order.contains(id)) {
				order.add(id);
			}
		}
		for (ResourceLocation id : order) {
			Registry<?> registry = BuiltInRegistries.REGISTRY.get(id);
			modBus.post(new RegisterEvent(registry.key(), registry));
		}
	}
}
