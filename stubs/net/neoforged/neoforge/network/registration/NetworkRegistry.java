// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.network.registration;
import java.util.*;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.*;
public final class NetworkRegistry {
	public static final Map<ResourceLocation, IPayloadHandler<?>> TO_CLIENT = new LinkedHashMap<>();
	public static final Map<ResourceLocation, IPayloadHandler<?>> TO_SERVER = new LinkedHashMap<>();
	@SuppressWarnings("unchecked")
	public static void handle(Map<ResourceLocation, IPayloadHandler<?>> handlers, CustomPacketPayload payload, IPayloadContext context) {
		((IPayloadHandler<CustomPacketPayload>) Objects.requireNonNull(handlers.get(payload.type().id()), "No handler this way for " + payload.type().id()))
				.handle(payload, context);
	}
}
