// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.network.registration;
import java.util.*;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.*;
public final class NetworkRegistry {
	public static final Map<ResourceLocation, IPayloadHandler<?>> TO_CLIENT = new LinkedHashMap<>();
	public static final Map<ResourceLocation, IPayloadHandler<?>> TO_SERVER = new LinkedHashMap<>();
	private NetworkRegistry() {}
	static void register(Map<ResourceLocation, IPayloadHandler<?>> handlers, CustomPacketPayload.Type<?> type, IPayloadHandler<?> handler) {
		handlers.put(type.id(), handler);
	}
	@SuppressWarnings("unchecked")
	public static void handle(Map<ResourceLocation, IPayloadHandler<?>> handlers, CustomPacketPayload payload, IPayloadContext context) {
		IPayloadHandler<CustomPacketPayload> handler = (IPayloadHandler<CustomPacketPayload>) handlers.get(payload.type().id());
		if (handler == null) {
			throw new IllegalStateException("No handler registered in this direction for payload " + payload.type().id());
		}
		handler.handle(payload, context);
	}
}
